package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Registry: values by key and id, in registration order. */
public interface class_2378<T> {
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.add(key, entry);
        return entry;
    }

    /** Adds a value under a new key; a key already held throws. */
    class_6880.class_6883<T> add(class_5321<T> key, T value);

    class_6880.class_6883<T> method_46747(class_5321<T> key);

    /** The value registered under this id, or null. */
    T get(class_2960 id);

    List<class_6880.class_6883<T>> entries();
}
