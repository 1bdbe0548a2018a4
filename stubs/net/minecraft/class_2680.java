package net.minecraft;

/** Stand-in for Minecraft's BlockState: what the world holds at a position. */
public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 getBlock() {
        return block;
    }

    public boolean method_26215() {
        return block.settings.air;
    }

    /**
     * Only air is replaceable here; the game also counts water and short grass.
     */
    public boolean method_45474() {
        return block.settings.air;
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return block.settings.solid;
    }

    public int getLuminance() {
        return block.settings.luminance;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
