package net.minecraft;

/** Stand-in for Minecraft's Block: one default state, built from settings that carry its registry key. */
public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        if (settings.key == null) {
            throw new NullPointerException("Block id not set");
        }
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 asItem() {
        return item == null ? class_1802.field_8162 : item;
    }

    @Override
    public String toString() {
        return "Block{" + settings.key + "}";
    }
}
