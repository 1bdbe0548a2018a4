package net.minecraft;

/** Stand-in for Minecraft's SoundEvents: the villager work sound the mod names. */
public final class class_3417 {
    public static final class_3414 field_20678 = new class_3414(class_2960.method_60655("minecraft", "entity.villager.work_toolsmith"));
}
