package net.minecraft;

/** Stand-in for Minecraft's Biome: the stand-in world knows a biome only by its key and tags. */
public final class class_1959 {
}
