package net.minecraft;

/** Stand-in for Minecraft's EntityType: a name and a bounding box size. */
public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1646> VILLAGER = new class_1299<>("villager", 0.6, 1.95);
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25, 0.25);

    private final String name;
    final double width;
    final double height;

    private class_1299(String name, double width, double height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return name;
    }
}
