package net.minecraft;

/** Stand-in for Minecraft's ItemGroup (a creative tab); its entries are filled through Fabric's ItemGroupEvents. */
public final class class_1761 {
    /** Stand-in for ItemGroup.Entries: what a tab is filled through. */
    public interface class_7704 {
        void add(class_1799 stack);

        default void method_45421(class_1935 item) {
            add(new class_1799(item));
        }
    }
}
