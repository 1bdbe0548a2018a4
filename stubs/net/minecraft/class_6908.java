package net.minecraft;

/** Stand-in for Minecraft's BiomeTags. */
public final class class_6908 {
    public static final class_6862<class_1959> field_37392 = of("is_savanna");
    public static final class_6862<class_1959> field_36515 = of("is_taiga");
    public static final class_6862<class_1959> field_36516 = of("is_jungle");

    private static class_6862<class_1959> of(String path) {
        return new class_6862<>(class_7924.BIOME, class_2960.method_60655("minecraft", path));
    }
}
