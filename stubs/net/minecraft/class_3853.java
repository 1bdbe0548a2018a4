package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's TradeOffers: the trade factories of each profession, by level. */
public final class class_3853 {
    public static final Map<class_5321<class_3852>, Map<Integer, List<class_1652>>> PROFESSION_TO_LEVELED_TRADE = new HashMap<>();

    /** The factories for one profession and level (an empty list where none are registered). */
    public static List<class_1652> factories(class_5321<class_3852> profession, int level) {
        return PROFESSION_TO_LEVELED_TRADE.getOrDefault(profession, Map.of()).getOrDefault(level, List.of());
    }

    /** Stand-in for TradeOffers.Factory: makes one offer for a merchant, or null. */
    public interface class_1652 {
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }
}
