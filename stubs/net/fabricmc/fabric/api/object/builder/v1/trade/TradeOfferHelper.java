/*
 * Appends the callback's factories to that profession's level list, creating missing entries.
 */
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's TradeOfferHelper: adds trade factories to a profession's level in the game's table. */
public final class TradeOfferHelper {
    public static void registerVillagerOffers(class_5321<class_3852> profession, int level,
                                              Consumer<List<class_3853.class_1652>> factories) {
        List<class_3853.class_1652> added = new ArrayList<>();
        factories.accept(added);
        class_3853.PROFESSION_TO_LEVELED_TRADE.computeIfAbsent(profession, key -> new HashMap<>())
                .computeIfAbsent(level, key -> new ArrayList<>()).addAll(added);
    }
}
