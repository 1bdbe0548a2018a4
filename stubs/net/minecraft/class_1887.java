package net.minecraft;

/** Stand-in for Minecraft's Enchantment: the game loads them from its data; here each is only its registry entry. */
public final class class_1887 {
}
