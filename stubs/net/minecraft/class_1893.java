package net.minecraft;

/** Stand-in for Minecraft's Enchantments: the keys of the two the mod names. */
public final class class_1893 {
    public static final class_5321<class_1887> field_9131 = of("efficiency");
    public static final class_5321<class_1887> field_9119 = of("unbreaking");

    private static class_5321<class_1887> of(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
    }
}
