package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's SimpleRegistry: the one registry class behind every registry here. */
public final class SimpleRegistry<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    public SimpleRegistry(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    @Override
    public class_6880.class_6883<T> add(class_5321<T> key, T value) {
        // Refuses only a repeated id; Minecraft's registry also refuses a repeated value and any
        // add once frozen.
        if (entries.containsKey(key.getValue())) {
            throw new IllegalStateException("Duplicate key " + key + " in registry " + this.key);
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(key, value, Set.of());
        entries.put(key.getValue(), entry);
        return entry;
    }

    @Override
    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        class_6880.class_6883<T> entry = entries.get(key.getValue());
        if (entry == null) {
            throw new IllegalStateException("Missing key " + key + " in registry " + this.key);
        }
        return entry;
    }

    @Override
    public T get(class_2960 id) {
        class_6880.class_6883<T> entry = entries.get(id);
        return entry == null ? null : entry.value();
    }

    @Override
    public List<class_6880.class_6883<T>> entries() {
        return new ArrayList<>(entries.values());
    }
}
