package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's RegistryEntry: a value with its key and tags. */
public interface class_6880<T> {
    T value();

    class_5321<T> key();

    default boolean method_40225(class_5321<T> key) {
        return key().equals(key);
    }

    boolean method_40220(class_6862<T> tag);

    /** Stand-in for RegistryEntry.Reference: the entry a registry holds for one key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        private final Set<class_6862<T>> tags;

        public class_6883(class_5321<T> key, T value, Set<class_6862<T>> tags) {
            this.key = key;
            this.value = value;
            this.tags = tags;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public class_5321<T> key() {
            return key;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public String toString() {
            // Key only; Minecraft's also prints the value.
            return key.toString();
        }
    }
}
