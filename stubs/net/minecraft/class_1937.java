package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's World: blocks by position, one biome, the time of day, entities, and block light
 * from light-giving blocks (their light less the Manhattan distance to them).
 */
public class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, Integer> lightSources = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_6880<class_1959> biome;
    private final SimpleRegistry<class_1887> enchantments = new SimpleRegistry<>(class_7924.field_41265);
    private long timeOfDay;

    public class_1937(class_6880<class_1959> biome) {
        this.biome = biome;
        enchantments.add(class_1893.field_9131, new class_1887());
        enchantments.add(class_1893.field_9119, new class_1887());
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        int light = 0;
        // Any other light type, sky light included, gives 0 here; Minecraft gives up to 15 for sky
        // light under open sky.
        if (type == class_1944.field_9282) {
            for (Map.Entry<class_2338, Integer> source : lightSources.entrySet()) {
                light = Math.max(light, source.getValue() - source.getKey().manhattanDistance(pos));
            }
        }
        return light;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always true; Minecraft's setBlockState gives false when the position is outside the world or
     * nothing changes.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        if (state.getLuminance() > 0) {
            lightSources.put(pos, state.getLuminance());
        } else {
            lightSources.remove(pos);
        }
        return true;
    }

    public void spawnEntity(class_1297 entity) {
        entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    @SuppressWarnings("unchecked")
    public class_5455 method_30349() {
        return new class_5455() {
            @Override
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                // Only the enchantment registry is held and any other key throws, where the game's
                // manager holds every registry.
                if (!key.equals(class_7924.field_41265)) {
                    throw new IllegalStateException("Missing registry " + key);
                }
                return (class_2378<E>) enchantments;
            }
        };
    }

    /** One game tick: every living entity ticks, removed ones leave, and the time moves on by one. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_5805()) {
                entity.method_5773();
            }
        }
        entities.removeIf(entity -> !entity.method_5805());
        timeOfDay++;
    }
}
