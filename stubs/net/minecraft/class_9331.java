package net.minecraft;

/** Stand-in for Minecraft's ComponentType: the kind of a data component on an item stack. */
public interface class_9331<T> {
}
