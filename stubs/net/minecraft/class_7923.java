package net.minecraft;

import com.google.common.collect.ImmutableSet;

/** Stand-in for Minecraft's Registries: the static registries, with the game's jobless profession. */
public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new SimpleRegistry<>(class_7924.field_41254);
    public static final class_7922<class_1792> field_41178 = new SimpleRegistry<>(class_7924.field_41197);
    public static final class_7922<class_3852> field_41195 = new SimpleRegistry<>(class_7924.field_41234);
    public static final class_2378<class_4158> field_41128 = new SimpleRegistry<>(class_7924.field_41212);

    /** The profession of a villager without a job; it takes no workstation. */
    public static final class_6880.class_6883<class_3852> NONE_PROFESSION = field_41195.add(
            class_5321.method_29179(class_7924.field_41234, class_2960.method_60655("minecraft", "none")),
            new class_3852(class_2561.method_43470("none"), entry -> false, entry -> false,
                    ImmutableSet.of(), ImmutableSet.of(), null));
}
