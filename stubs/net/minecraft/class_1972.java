package net.minecraft;

/** Stand-in for Minecraft's BiomeKeys. */
public final class class_1972 {
    public static final class_5321<class_1959> field_9412 = of("birch_forest");
    public static final class_5321<class_1959> field_35112 = of("old_growth_birch_forest");
    public static final class_5321<class_1959> field_9475 = of("dark_forest");
    public static final class_5321<class_1959> field_38748 = of("mangrove_swamp");
    public static final class_5321<class_1959> field_42720 = of("cherry_grove");
    public static final class_5321<class_1959> TAIGA = of("taiga");
    public static final class_5321<class_1959> PLAINS = of("plains");

    private static class_5321<class_1959> of(String path) {
        return class_5321.method_29179(class_7924.BIOME, class_2960.method_60655("minecraft", path));
    }
}
