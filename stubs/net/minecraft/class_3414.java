package net.minecraft;

/** Stand-in for Minecraft's SoundEvent: an id; the stand-in plays no sound. */
public final class class_3414 {
    private final class_2960 id;

    public class_3414(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
