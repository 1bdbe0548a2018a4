package net.minecraft;

/** Stand-in for Minecraft's TradedItem: what a merchant asks for in one buy slot. */
public record class_9306(class_1799 comp_2427) {
    public class_9306(class_1935 item, int count) {
        this(new class_1799(item, count));
    }

    @Override
    public String toString() {
        return comp_2427.toString();
    }
}
