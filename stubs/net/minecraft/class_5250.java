package net.minecraft;

/** Stand-in for Minecraft's MutableText, holding literal text. */
public class class_5250 implements class_2561 {
    private final String string;

    class_5250(String string) {
        this.string = string;
    }

    @Override
    public String toString() {
        // Bare text, unlike Minecraft's.
        return string;
    }
}
