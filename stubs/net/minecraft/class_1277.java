package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's SimpleInventory: a fixed number of stack slots. */
public class class_1277 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        // The stack is stored as given; the game caps its count to the slot's limit.
        stacks[slot] = stack;
    }

    /** How many of the item the slots hold together. */
    public int count(class_1792 item) {
        return Arrays.stream(stacks).filter(stack -> stack.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    @Override
    public String toString() {
        return Arrays.toString(stacks);
    }
}
