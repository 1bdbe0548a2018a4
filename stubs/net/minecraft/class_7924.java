package net.minecraft;

/** Stand-in for Minecraft's RegistryKeys: the keys of the registries. */
public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_4158>> field_41212 = of("point_of_interest_type");
    public static final class_5321<class_2378<class_3852>> field_41234 = of("villager_profession");
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    public static final class_5321<class_2378<class_1959>> BIOME = of("worldgen/biome");
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = of("item_group");

    private static <T> class_5321<class_2378<T>> of(String path) {
        return class_5321.ofRegistry(class_2960.method_60655("minecraft", path));
    }
}
