/*
 * Registers villager trade offers for two professions, lumberjack and miner, through Fabric's
 * TradeOfferHelper, with one lambda for each profession level from 1 to 5 that appends
 * class_3853.class_1652 factories to the list it is given. Each factory's method_7246 builds one
 * class_1914 offer from the entity and random source it receives, and RandomizedTradeFactory wraps
 * several factories and hands the call to one of them picked at random. The lumberjack factories
 * take their items from a static WoodType table: getPrimaryWoodType maps the villager's current
 * biome to a wood, and getNonPrimaryWoodType picks any of the other woods in ALL_WOOD_TYPES. Every
 * offer has class_1802.field_8687 on one side, as the payment when the villager sells or as the
 * reward when it buys. register() is the only entry point that code outside this class can call.
 */
package com.veldaria.registry;

import com.veldaria.VeldaRiaMod;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Registers trade offers for custom villager guild professions using Fabric's TradeOfferHelper API.
 */
public class ModTradeOffers {

    /**
     * Register all custom trade offers for our guild professions.
     */
    public static void register() {
        // The two log lines bracket both registration helpers, so if either helper throws, the
        // success line never appears.
        VeldaRiaMod.LOGGER.info("Registering trade offers for Villager Guilds mod");
        
        // Each helper registers only under its own profession key, LUMBERJACK_KEY or MINER_KEY,
        // and reads no state the other one writes.
        registerLumberjackTrades();
        registerMinerTrades();
        
        VeldaRiaMod.LOGGER.info("Trade offers registered successfully");
    }
    
    /**
     * Register all 5 tiers of Lumberjack trades.
     */
    private static void registerLumberjackTrades() {
        // Tier 1 (Novice) - Basic trades
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.LUMBERJACK_KEY, 1, factories -> {
            // Level 1: Sell logs of the biome's primary wood for emeralds
            factories.add(new SellLogsFactory(8, 1, 16, 2, false));
            // Level 1: Sell planks, a simple item or logs of another wood type (random)
            factories.add(new RandomizedTradeFactory(
                new SellPlanksFactory(16, 1, 16, 2, false), // Planks
                new SellSimpleItemFactory(class_1802.field_8062, 1, 1, 16, 2),
                new SellLogsFactory(8, 1, 16, 2, true) // Logs of another wood type
            ));
        });
        
        // Tier 2 (Apprentice)
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.LUMBERJACK_KEY, 2, factories -> {
            // Level 2: Buy sticks or leaves for emeralds, or sell an item
            factories.add(new RandomizedTradeFactory(
                new BuySimpleItemFactory(class_1802.field_8600, 32, 16, 5),
                new BuyLeavesFactory(24, 16, 5),
                new SellSimpleItemFactory(class_1802.field_17535, 1, 3, 16, 5)
            ));
            // Level 2: Sell wood of another type or simple items
            factories.add(new RandomizedTradeFactory(
                new SellLogsFactory(8, 1, 16, 10, true), // Logs
                new SellPlanksFactory(16, 1, 16, 10, true), // Planks
                new SellSimpleItemFactory(class_1802.field_8106, 1, 1, 16, 10),
                new SellSimpleItemFactory(class_1802.field_16307, 1, 1, 16, 10)
            ));
        });
        
        // Tier 3 (Journeyman) - Tool upgrades
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.LUMBERJACK_KEY, 3, factories -> {
            // Level 3: Iron axe or log trades
            factories.add(new RandomizedTradeFactory(
                new SellSimpleItemFactory(class_1802.field_8475, 1, 3, 12, 15), // Unenchanted iron axe
                new SellEnchantedIronAxeFactory(EnchantmentType.EFFICIENCY_ONLY, 15), // Efficiency axe
                new SellEnchantedIronAxeFactory(EnchantmentType.BOTH, 15), // Both enchantments axe
                new SellLogsFactory(8, 1, 12, 15, true) // Logs
            ));
            // Level 3: Furniture
            factories.add(new RandomizedTradeFactory(
                new SellFurnitureFactory(FurnitureType.FENCE, 10),
                new SellFurnitureFactory(FurnitureType.FENCE_GATE, 10),
                new SellFurnitureFactory(FurnitureType.DOOR, 10),
                new SellFurnitureFactory(FurnitureType.TRAPDOOR, 10)
            ));
        });
        
        // Tier 4 (Expert)
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.LUMBERJACK_KEY, 4, factories -> {
            // Level 4: Wood of another type or a simple item
            factories.add(new RandomizedTradeFactory(
                new SellLogsFactory(8, 1, 12, 15, true), // Logs
                new SellPlanksFactory(16, 1, 12, 15, true), // Planks
                new SellWoodBlockFactory(4, 1, 12, 20), // Wood block
                new SellSimpleItemFactory(class_1802.field_40215, 1, 3, 12, 20)
            ));
            // Level 4: Decorative items
            factories.add(new RandomizedTradeFactory(
                new SellFurnitureFactory(FurnitureType.SIGN, 15),
                new SellFurnitureFactory(FurnitureType.SLAB, 15),
                new SellFurnitureFactory(FurnitureType.STRIPPED_LOG, 15),
                new SellFurnitureFactory(FurnitureType.STRIPPED_WOOD, 15),
                new SellFurnitureFactory(FurnitureType.SHELF, 15)
            ));
        });
        
        // Tier 5 (Master) - Efficiency axes
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.LUMBERJACK_KEY, 5, factories -> {
            // Level 5: Plain or enchanted diamond axes (randomized single trade)
            factories.add(new RandomizedTradeFactory(
                new SellSimpleItemFactory(class_1802.field_8556, 1, 12, 3, 30), // Plain diamond axe for 12 emeralds
                new SellEnchantedDiamondAxeFactory(EnchantmentTier.EFFICIENCY_III),
                new SellEnchantedDiamondAxeFactory(EnchantmentTier.EFFICIENCY_IV),
                new SellEnchantedDiamondAxeFactory(EnchantmentTier.BOTH_MAX)
            ));
        });
    }
    
    /**
     * Register all 5 tiers of Miner trades.
     */
    private static void registerMinerTrades() {
        // Tier 1 (Novice)
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.MINER_KEY, 1, factories -> {
            // This is a buy offer, so the player hands over 32 of class_1802.field_20412 and
            // receives one field_8687, with 16 uses and 2 experience.
            factories.add(new BuySimpleItemFactory(class_1802.field_20412, 32, 16, 2));
            // The arguments are item, count, emeraldCost, maxUses, experience, so this sells 4 of
            // field_8810 for 1 field_8687.
            factories.add(new SellSimpleItemFactory(class_1802.field_8810, 4, 1, 16, 2));
        });
        
        // Tier 2 (Apprentice)
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.MINER_KEY, 2, factories -> {
            // The count is drawn again for every offer, from 12 to 20 inclusive, and that many
            // field_33401 trade for one field_8687.
            factories.add(new BuyItemWithQuantityRangeFactory(class_1802.field_33401, 12, 20, 16, 5));
            // Each option is picked with chance 1/3, and each asks for 20 to 28 of its own item.
            factories.add(new RandomizedTradeFactory(
                new BuyItemWithQuantityRangeFactory(class_1802.field_20394, 20, 28, 16, 5),
                new BuyItemWithQuantityRangeFactory(class_1802.field_20401, 20, 28, 16, 5),
                new BuyItemWithQuantityRangeFactory(class_1802.field_20407, 20, 28, 16, 5)
            ));
        });
        
        // Tier 3 (Journeyman)
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.MINER_KEY, 3, factories -> {
            // Asks for 6 to 10 of field_33400, with 12 uses and 10 experience.
            factories.add(new BuyItemWithQuantityRangeFactory(class_1802.field_33400, 6, 10, 12, 10));
            // The first two options sell the same item, field_8725, once with a random count of 3
            // to 5 and once with a fixed 6, both for 1 field_8687, so field_8725 comes up with
            // chance 2/3.
            factories.add(new RandomizedTradeFactory(
                new SellItemWithQuantityRangeFactory(class_1802.field_8725, 3, 5, 1, 12, 10),
                new SellSimpleItemFactory(class_1802.field_8725, 6, 1, 12, 10),
                new SellItemWithQuantityRangeFactory(class_1802.field_8530, 1, 3, 1, 12, 10)
            ));
        });
        
        // Tier 4 (Expert)
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.MINER_KEY, 4, factories -> {
            // The first two options are identical, and the picker chooses an index uniformly, so
            // the field_8759 offer comes up with chance 2/4 while each of the other two comes up
            // with chance 1/4.
            factories.add(new RandomizedTradeFactory(
                new SellItemWithQuantityRangeFactory(class_1802.field_8759, 2, 4, 1, 12, 15),
                new SellItemWithQuantityRangeFactory(class_1802.field_8759, 2, 4, 1, 12, 15),
                new SellItemWithQuantityRangeFactory(class_1802.field_27020, 6, 10, 1, 12, 15),
                new SellItemWithQuantityRangeFactory(class_1802.field_27021, 6, 10, 1, 12, 15)
            ));
            // One field_8725-style fixed count does not apply here: this sells exactly 1 of
            // field_33402 at a cost drawn from 2 to 4.
            factories.add(new SellItemWithCostRangeFactory(class_1802.field_33402, 1, 2, 4, 12, 15));
        });
        
        // Tier 5 (Master)
        TradeOfferHelper.registerVillagerOffers(ModVillagerProfessions.MINER_KEY, 5, factories -> {
            // Level 5: One randomized trade
            factories.add(new RandomizedTradeFactory(
                new SellItemWithBothRangesFactory(class_1802.field_28654, 8, 16, 1, 2, 12, 30),
                new SellItemWithBothRangesFactory(class_1802.field_28043, 6, 10, 1, 2, 12, 30),
                new SellItemWithBothRangesFactory(class_1802.field_28655, 8, 16, 1, 2, 12, 30),
                new SellItemWithBothRangesFactory(class_1802.field_19060, 12, 20, 1, 2, 12, 30),
                new SellItemWithBothRangesFactory(class_1802.field_27063, 3, 6, 1, 2, 12, 30)
            ));
        });
    }
    
    /**
     * Wood type with all associated items.
     */
    private static class WoodType {
        /**
         * Each field holds one wood variant's item, and each WoodType constant below fills all
         * fifteen in the constructor's order.
         */
        final class_1792 log;
        final class_1792 strippedLog;
        final class_1792 wood;
        final class_1792 strippedWood;
        final class_1792 planks;
        final class_1792 stairs;
        final class_1792 slab;
        final class_1792 fence;
        final class_1792 fenceGate;
        final class_1792 door;
        final class_1792 trapdoor;
        final class_1792 sign;
        final class_1792 hangingSign;
        /**
         * Read only by SellFurnitureFactory for FurnitureType.SHELF.
         */
        final class_1792 shelf;
        /**
         * Read only by BuyLeavesFactory, which always uses the biome's primary wood.
         */
        final class_1792 leaves;
        
        /**
         * All fifteen parameters share one type, so swapping two arguments still compiles but
         * files an item under the wrong variant, and every constant below depends on this exact
         * order.
         */
        WoodType(class_1792 log, class_1792 strippedLog, class_1792 wood, class_1792 strippedWood, class_1792 planks,
                 class_1792 stairs, class_1792 slab, class_1792 fence, class_1792 fenceGate, class_1792 door, class_1792 trapdoor,
                 class_1792 sign, class_1792 hangingSign, class_1792 shelf, class_1792 leaves) {
            // Every field is final and set once here, so the shared static constants never change
            // after class initialization.
            this.log = log;
            this.strippedLog = strippedLog;
            this.wood = wood;
            this.strippedWood = strippedWood;
            this.planks = planks;
            this.stairs = stairs;
            this.slab = slab;
            this.fence = fence;
            this.fenceGate = fenceGate;
            this.door = door;
            this.trapdoor = trapdoor;
            this.sign = sign;
            this.hangingSign = hangingSign;
            this.shelf = shelf;
            this.leaves = leaves;
        }
    }
    
    /**
     * Wood types used by the lumberjack trades.
     */
    private static final WoodType OAK = new WoodType(
        class_1802.field_8583, class_1802.field_8415, class_1802.field_8888, class_1802.field_8248,
        class_1802.field_8118, class_1802.field_8212, class_1802.field_8320, class_1802.field_8792, class_1802.field_8874,
        class_1802.field_8691, class_1802.field_8376, class_1802.field_8788, class_1802.field_40229, class_1802.field_61327,
        class_1802.field_17503
    );
    
    /**
     * Like OAK, each constant lists log, stripped log, wood, stripped wood, planks, stairs, slab,
     * fence, fence gate, door, trapdoor, sign, hanging sign, shelf and leaves in that positional
     * order.
     */
    private static final WoodType SPRUCE = new WoodType(
        class_1802.field_8684, class_1802.field_8624, class_1802.field_8210, class_1802.field_8362,
        class_1802.field_8113, class_1802.field_8122, class_1802.field_8189, class_1802.field_8701, class_1802.field_8653,
        class_1802.field_8165, class_1802.field_8495, class_1802.field_8111, class_1802.field_40230, class_1802.field_61329,
        class_1802.field_17504
    );
    
    private static final WoodType BIRCH = new WoodType(
        class_1802.field_8170, class_1802.field_8767, class_1802.field_8201, class_1802.field_8472,
        class_1802.field_8191, class_1802.field_8130, class_1802.field_8843, class_1802.field_8457, class_1802.field_8289,
        class_1802.field_8438, class_1802.field_8774, class_1802.field_8422, class_1802.field_40231, class_1802.field_61321,
        class_1802.field_17505
    );
    
    private static final WoodType JUNGLE = new WoodType(
        class_1802.field_8125, class_1802.field_8334, class_1802.field_8439, class_1802.field_8785,
        class_1802.field_8842, class_1802.field_8311, class_1802.field_8224, class_1802.field_8823, class_1802.field_8097,
        class_1802.field_8199, class_1802.field_8321, class_1802.field_8867, class_1802.field_40232, class_1802.field_61325,
        class_1802.field_17506
    );
    
    private static final WoodType ACACIA = new WoodType(
        class_1802.field_8820, class_1802.field_8072, class_1802.field_8587, class_1802.field_8284,
        class_1802.field_8651, class_1802.field_8445, class_1802.field_8400, class_1802.field_8646, class_1802.field_8114,
        class_1802.field_8758, class_1802.field_8190, class_1802.field_8203, class_1802.field_40233, class_1802.field_61319,
        class_1802.field_17507
    );
    
    private static final WoodType DARK_OAK = new WoodType(
        class_1802.field_8652, class_1802.field_8808, class_1802.field_8458, class_1802.field_8219,
        class_1802.field_8404, class_1802.field_8658, class_1802.field_8540, class_1802.field_8454, class_1802.field_8293,
        class_1802.field_8517, class_1802.field_8844, class_1802.field_8496, class_1802.field_40234, class_1802.field_61324,
        class_1802.field_17508
    );
    
    private static final WoodType MANGROVE = new WoodType(
        class_1802.field_37512, class_1802.field_37515, class_1802.field_37510, class_1802.field_37509,
        class_1802.field_37507, class_1802.field_37526, class_1802.field_37516, class_1802.field_37520, class_1802.field_37532,
        class_1802.field_37528, class_1802.field_37529, class_1802.field_37534, class_1802.field_40235, class_1802.field_61326,
        class_1802.field_37511
    );
    
    private static final WoodType CHERRY = new WoodType(
        class_1802.field_42692, class_1802.field_42693, class_1802.field_42691, class_1802.field_42690,
        class_1802.field_42687, class_1802.field_42700, class_1802.field_42697, class_1802.field_42698, class_1802.field_42703,
        class_1802.field_42705, class_1802.field_42702, class_1802.field_42709, class_1802.field_42708, class_1802.field_61322,
        class_1802.field_42694
    );
    
    /**
     * These eight entries are the pool for every random wood choice, and getNonPrimaryWoodType
     * relies on the array holding more than one distinct entry, because with only the excluded
     * wood left its loop would never end.
     */
    private static final WoodType[] ALL_WOOD_TYPES = {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK, MANGROVE, CHERRY
    };
    
    /**
     * Get the biome-dependent wood type for a given biome.
     * Savannas, taigas, jungles, birch forests, dark forests, mangrove swamps, cherry groves.
     */
    private static WoodType getPrimaryWoodType(class_6880<class_1959> biomeEntry) {
        // Check biome tags first, then specific biome keys
        if (biomeEntry.method_40220(class_6908.field_37392)) {
            // The tag checks come first and the first match wins, so a biome that carries a tag
            // returns that wood before any of the later key comparisons are reached.
            return ACACIA;
        } else if (biomeEntry.method_40220(class_6908.field_36515)) {
            // This branch is reached only when the field_37392 tag did not match.
            return SPRUCE;
        } else if (biomeEntry.method_40220(class_6908.field_36516)) {
            return JUNGLE;
        } else if (biomeEntry.method_40225(class_1972.field_9412) || biomeEntry.method_40225(class_1972.field_35112)) {
            // Two distinct biome keys, field_9412 and field_35112, both map to BIRCH.
            return BIRCH;
        } else if (biomeEntry.method_40225(class_1972.field_9475)) {
            // From here on each branch compares one exact biome key with method_40225, not a tag.
            return DARK_OAK;
        } else if (biomeEntry.method_40225(class_1972.field_38748)) {
            return MANGROVE;
        } else if (biomeEntry.method_40225(class_1972.field_42720)) {
            // Any biome that matches none of the tags or keys above falls through to OAK in the
            // else branch.
            return CHERRY;
        } else {
            // Default to oak for any other biome
            return OAK;
        }
    }
    
    /**
     * Get a non-primary wood type (completely random).
     * 
     * @param primaryWood Primary wood (excluded from selection)
     * @param random Random source
     * @return Random wood type excluding primary
     */
    private static WoodType getNonPrimaryWoodType(WoodType primaryWood, class_5819 random) {
        // Draws by rejection and does not build a filtered list.
        WoodType selected;
        do {
            // Each pass picks a uniform index into the eight woods and tries again while the pick
            // is the primary wood, so each of the other seven is returned with chance 1/7, after
            // about 8/7 draws on average.
            selected = ALL_WOOD_TYPES[random.method_43048(ALL_WOOD_TYPES.length)];
        } while (selected == primaryWood);
        // The result is never primaryWood, and it is only ever one of the ALL_WOOD_TYPES entries
        // that differs from it.
        return selected;
    }
    
    /**
     * Furniture types with their count and emerald cost.
     */
    private enum FurnitureType {
        /**
         * The first number is the item count and the second is the emeraldCost, so FENCE gives 8
         * fences for 1 field_8687.
         */
        FENCE(8, 1),
        /**
         * FENCE_GATE, DOOR and TRAPDOOR all cost 1 but give fewer items: 3, 3 and 4.
         */
        FENCE_GATE(3, 1),
        DOOR(3, 1),
        TRAPDOOR(4, 1),
        SIGN(4, 1),
        HANGING_SIGN(2, 2),
        SLAB(8, 1),
        SHELF(4, 1),
        /**
         * STRIPPED_LOG and STRIPPED_WOOD are the dearest here, at 4 items for 3.
         */
        STRIPPED_LOG(4, 3),
        STRIPPED_WOOD(4, 3);
        
        /**
         * SellFurnitureFactory uses count as the stack size of the item it sells.
         */
        final int count;
        /**
         * SellFurnitureFactory uses emeraldCost as the field_8687 count it asks for.
         */
        final int emeraldCost;
        
        FurnitureType(int count, int emeraldCost) {
            this.count = count;
            this.emeraldCost = emeraldCost;
        }
    }
    
    /**
     * Enchantment types for Lumberjack axe trades.
     */
    private enum EnchantmentType {
        /**
         * Puts class_1893.field_9131 at level 1 on the iron axe, priced at 5.
         */
        EFFICIENCY_ONLY,
        /**
         * Adds class_1893.field_9119 at level 1 as well, and the price rises to 7.
         */
        BOTH
    }
    
    /**
     * Enchantment tiers for Lumberjack diamond axe trades.
     */
    private enum EnchantmentTier {
        /**
         * The diamond axe gets field_9131 at level 3 and costs 17.
         */
        EFFICIENCY_III,
        /**
         * The diamond axe gets field_9131 at level 4 and costs 22.
         */
        EFFICIENCY_IV,
        /**
         * The diamond axe gets field_9131 at level 4 plus field_9119 at level 3, and costs 30.
         */
        BOTH_MAX
    }
    
    // ==================== FACTORY CLASSES ====================
    
    /**
     * Randomized trade factory - picks one of multiple possible trades randomly.
     */
    private static class RandomizedTradeFactory implements class_3853.class_1652 {
        /**
         * The candidate factories, each of which is chosen with equal weight.
         */
        private final class_3853.class_1652[] options;
        
        /**
         * Takes the options as varargs, so each call site lists the candidates inline.
         */
        public RandomizedTradeFactory(class_3853.class_1652... options) {
            this.options = options;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The draw is used as an index, so it must fall in 0 to options.length - 1, and every
            // option, including repeated ones, counts as one slot.
            class_3853.class_1652 selected = options[random.method_43048(options.length)];
            // The same random source is passed on, so the chosen factory's own draws continue from
            // it, and a null from the chosen factory is returned as is.
            return selected.method_7246(entity, random);
        }
    }
    
    /**
     * Sell logs for emeralds (biome-dependent wood type).
     */
    private static class SellLogsFactory implements class_3853.class_1652 {
        private final int count;
        private final int emeraldCost;
        private final int maxUses;
        private final int experience;
        /**
         * When true, the biome's primary wood is swapped for one of the other seven woods.
         */
        private final boolean useNonPrimary;
        
        public SellLogsFactory(int count, int emeraldCost, int maxUses, int experience, boolean useNonPrimary) {
            this.count = count;
            this.emeraldCost = emeraldCost;
            this.maxUses = maxUses;
            this.experience = experience;
            this.useNonPrimary = useNonPrimary;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The wood choice depends on where a class_1646 stands, so any other entity gets null
            // and no offer.
            if (!(entity instanceof class_1646 villager)) {
                return null;
            }
            // The biome is looked up at the villager's current block position each time an offer
            // is built, so the wood reflects where the villager is at that moment.
            class_6880<class_1959> biome = villager.method_73183().method_23753(villager.method_24515());
            WoodType woodType = getPrimaryWoodType(biome);
            if (useNonPrimary) {
                // This takes one extra random draw, and that draw can repeat while it keeps
                // landing on the primary wood.
                woodType = getNonPrimaryWoodType(woodType, random);
            }
            // For SellLogsFactory(8, 1, 16, 2, false) in a biome that matches no branch, the offer
            // is 8 OAK logs for 1 field_8687, with 16 uses, 2 experience and the 0.05f final
            // argument that most factories here share.
            return new class_1914(
                new class_9306(class_1802.field_8687, emeraldCost),
                new class_1799(woodType.log, count),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell planks for emeralds (biome-dependent wood type).
     */
    private static class SellPlanksFactory implements class_3853.class_1652 {
        private final int count;
        private final int emeraldCost;
        private final int maxUses;
        private final int experience;
        /**
         * Works the same way as in SellLogsFactory.
         */
        private final boolean useNonPrimary;
        
        public SellPlanksFactory(int count, int emeraldCost, int maxUses, int experience, boolean useNonPrimary) {
            this.count = count;
            this.emeraldCost = emeraldCost;
            this.maxUses = maxUses;
            this.experience = experience;
            this.useNonPrimary = useNonPrimary;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            if (!(entity instanceof class_1646 villager)) {
                return null;
            }
            class_6880<class_1959> biome = villager.method_73183().method_23753(villager.method_24515());
            // Uses the same biome-then-optional-swap steps as SellLogsFactory, but the result
            // comes from the planks field.
            WoodType woodType = getPrimaryWoodType(biome);
            if (useNonPrimary) {
                woodType = getNonPrimaryWoodType(woodType, random);
            }
            // For SellPlanksFactory(16, 1, 16, 10, true) in a field_36515-tagged biome, SPRUCE is
            // excluded and the offer gives 16 planks of one of the other seven woods.
            return new class_1914(
                new class_9306(class_1802.field_8687, emeraldCost),
                new class_1799(woodType.planks, count),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell wood block for emeralds (completely random wood type except primary).
     */
    private static class SellWoodBlockFactory implements class_3853.class_1652 {
        private final int count;
        private final int emeraldCost;
        private final int maxUses;
        private final int experience;
        
        public SellWoodBlockFactory(int count, int emeraldCost, int maxUses, int experience) {
            this.count = count;
            this.emeraldCost = emeraldCost;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            if (!(entity instanceof class_1646 villager)) {
                return null;
            }
            class_6880<class_1959> biome = villager.method_73183().method_23753(villager.method_24515());
            // There is no flag here: the primary wood is always excluded, so in a
            // field_37392-tagged biome the offer can never use ACACIA.
            WoodType woodType = getNonPrimaryWoodType(getPrimaryWoodType(biome), random);
            // The item sold comes from the wood field, not from log or planks.
            return new class_1914(
                new class_9306(class_1802.field_8687, emeraldCost),
                new class_1799(woodType.wood, count),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell furniture for emeralds (completely random wood types).
     */
    private static class SellFurnitureFactory implements class_3853.class_1652 {
        private final FurnitureType furnitureType;
        private final int experience;
        
        public SellFurnitureFactory(FurnitureType furnitureType, int experience) {
            this.furnitureType = furnitureType;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The entity check is kept even though the biome is never read here, so non-class_1646
            // entities still get null.
            if (!(entity instanceof class_1646)) {
                return null;
            }
            
            // The wood is drawn from all eight entries with no exclusion, so the biome's own wood
            // can come up, with chance 1/8.
            WoodType woodType = ALL_WOOD_TYPES[random.method_43048(ALL_WOOD_TYPES.length)];
            
            // A switch expression over the enum with no default, so adding a FurnitureType
            // constant without a case here stops compiling, which keeps the enum and the WoodType
            // fields in step.
            class_1792 item = switch (furnitureType) {
                case FENCE -> woodType.fence;
                case FENCE_GATE -> woodType.fenceGate;
                case DOOR -> woodType.door;
                case TRAPDOOR -> woodType.trapdoor;
                case SIGN -> woodType.sign;
                case HANGING_SIGN -> woodType.hangingSign;
                case SLAB -> woodType.slab;
                case SHELF -> woodType.shelf;
                case STRIPPED_LOG -> woodType.strippedLog;
                case STRIPPED_WOOD -> woodType.strippedWood;
            };
            
            // The count and cost come from the enum: FurnitureType.SLAB gives 8 slabs for 1, while
            // the use limit is fixed at 12 no matter which call created the factory.
            return new class_1914(
                new class_9306(class_1802.field_8687, furnitureType.emeraldCost),
                new class_1799(item, furnitureType.count),
                12,  // Max uses
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell a simple item (no enchantments, fixed count and price).
     */
    private static class SellSimpleItemFactory implements class_3853.class_1652 {
        private final class_1792 item;
        private final int count;
        private final int emeraldCost;
        private final int maxUses;
        private final int experience;
        
        public SellSimpleItemFactory(class_1792 item, int count, int emeraldCost, int maxUses, int experience) {
            this.item = item;
            this.count = count;
            this.emeraldCost = emeraldCost;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The entity and the random source are both ignored, so every call builds the same
            // offer and works for any entity.
            return new class_1914(
                new class_9306(class_1802.field_8687, emeraldCost),
                new class_1799(item, count),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell enchanted iron axe.
     */
    private static class SellEnchantedIronAxeFactory implements class_3853.class_1652 {
        private final EnchantmentType type;
        private final int experience;
        
        public SellEnchantedIronAxeFactory(EnchantmentType type, int experience) {
            this.type = type;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // A fresh stack is created on every call, so enchanting it never touches an earlier
            // offer's item.
            class_1799 axe = new class_1799(class_1802.field_8475);
            
            // Add enchantments
            class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
            // Resolves class_1893.field_9131 through the registry reached from the entity's
            // method_73183().method_30349() under class_7924.field_41265, and adds it at level 1.
            builder.method_57550(entity.method_73183().method_30349()
                    .method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9131), 1);
            // Only BOTH adds the second enchantment, field_9119, also at level 1.
            if (type == EnchantmentType.BOTH) {
                builder.method_57550(entity.method_73183().method_30349()
                        .method_30530(class_7924.field_41265)
                        .method_46747(class_1893.field_9119), 1);
            }
            // The component is built once and stored on the stack under class_9334.field_49633,
            // after all of the enchantments have been added.
            axe.method_57379(class_9334.field_49633, builder.method_57549());
            
            // The price follows the type: 5 for EFFICIENCY_ONLY and 7 for BOTH.
            int cost = type == EnchantmentType.EFFICIENCY_ONLY ? 5 : 7;
            
            // Only the experience value comes from the constructor; the use limit is fixed at 12.
            return new class_1914(
                new class_9306(class_1802.field_8687, cost),
                axe,
                12,  // Max uses
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell enchanted diamond axe (Master tier).
     */
    private static class SellEnchantedDiamondAxeFactory implements class_3853.class_1652 {
        private final EnchantmentTier tier;
        
        public SellEnchantedDiamondAxeFactory(EnchantmentTier tier) {
            this.tier = tier;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // This factory builds the enchanted counterpart of the plain field_8556 axe that the
            // level-5 registration sells for 12.
            class_1799 axe = new class_1799(class_1802.field_8556);
            
            // Add enchantments based on tier
            class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
            
            // Efficiency level
            int efficiencyLevel = tier == EnchantmentTier.EFFICIENCY_III ? 3 : 4;
            // A switch expression over the enum with no default, so a new EnchantmentTier constant
            // must get a price here before the code compiles.
            int cost = switch (tier) {
                case EFFICIENCY_III -> 17;
                case EFFICIENCY_IV -> 22;
                case BOTH_MAX -> 30;
            };
            
            // The level chosen above goes on field_9131, which is 3 only for EFFICIENCY_III and 4
            // for the other two tiers.
            builder.method_57550(entity.method_73183().method_30349()
                    .method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9131), efficiencyLevel);
            
            // Only BOTH_MAX adds field_9119, at a fixed level of 3.
            if (tier == EnchantmentTier.BOTH_MAX) {
                builder.method_57550(entity.method_73183().method_30349()
                        .method_30530(class_7924.field_41265)
                        .method_46747(class_1893.field_9119), 3);
            }

            // The component is written once, after every enchantment for the tier has been added.
            axe.method_57379(class_9334.field_49633, builder.method_57549());
            
            // Uses, experience and the final float are fixed here, so all three tiers get 3 uses,
            // 30 experience and 0.2f, four times the 0.05f that the other factories use.
            return new class_1914(
                new class_9306(class_1802.field_8687, cost),
                axe,
                3,   // Very low max uses: 3
                30,  // Very high experience: 30
                0.2f // Very high price multiplier: 0.2
            );
        }
    }
    
    /**
     * Buy simple item with emeralds (fixed count).
     */
    private static class BuySimpleItemFactory implements class_3853.class_1652 {
        private final class_1792 item;
        private final int count;
        private final int maxUses;
        private final int experience;
        
        public BuySimpleItemFactory(class_1792 item, int count, int maxUses, int experience) {
            this.item = item;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The sides are the reverse of the sell factories: the item and count are what the
            // player pays, and one field_8687 is the reward, so BuySimpleItemFactory(field_8600,
            // 32, 16, 5) takes 32 and gives 1.
            return new class_1914(
                new class_9306(item, count),
                new class_1799(class_1802.field_8687, 1),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Buy leaves for emeralds (biome-dependent wood type).
     */
    private static class BuyLeavesFactory implements class_3853.class_1652 {
        private final int count;
        private final int maxUses;
        private final int experience;
        
        public BuyLeavesFactory(int count, int maxUses, int experience) {
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // Leaves depend on the biome, so entities other than class_1646 get null.
            if (!(entity instanceof class_1646 villager)) {
                return null;
            }
            class_6880<class_1959> biome = villager.method_73183().method_23753(villager.method_24515());
            // There is no non-primary option, so the leaves asked for always match the wood that
            // the villager's biome maps to.
            WoodType woodType = getPrimaryWoodType(biome);
            // Asks for count leaves and gives one field_8687, so BuyLeavesFactory(24, 16, 5) in a
            // biome that matches no branch asks for 24 OAK leaves.
            return new class_1914(
                new class_9306(woodType.leaves, count),
                new class_1799(class_1802.field_8687, 1),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Buy item with emeralds (random quantity in range).
     * Used for buying materials from players.
     */
    private static class BuyItemWithQuantityRangeFactory implements class_3853.class_1652 {
        private final class_1792 item;
        private final int minCount;
        private final int maxCount;
        private final int maxUses;
        private final int experience;
        
        public BuyItemWithQuantityRangeFactory(class_1792 item, int minCount, int maxCount, int maxUses, int experience) {
            this.item = item;
            this.minCount = minCount;
            this.maxCount = maxCount;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The bound maxCount - minCount + 1 must be positive, so callers pass minCount no
            // greater than maxCount, and with 12 and 20 the draw lies in 0 to 8, which gives a
            // count of 12 to 20.
            int count = minCount + random.method_43048((maxCount - minCount) + 1);
            // The random count sets how many of the item are asked for, and the reward is always
            // exactly one field_8687.
            return new class_1914(
                new class_9306(item, count),
                new class_1799(class_1802.field_8687, 1),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell item for emeralds (random quantity in range).
     */
    private static class SellItemWithQuantityRangeFactory implements class_3853.class_1652 {
        private final class_1792 item;
        private final int minCount;
        private final int maxCount;
        private final int emeraldCost;
        private final int maxUses;
        private final int experience;
        
        public SellItemWithQuantityRangeFactory(class_1792 item, int minCount, int maxCount, int emeraldCost, int maxUses, int experience) {
            this.item = item;
            this.minCount = minCount;
            this.maxCount = maxCount;
            this.emeraldCost = emeraldCost;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // Uses the same inclusive range as the buy version, so 3 and 5 give a bound of 3, a
            // draw of 0 to 2 and a count of 3 to 5.
            int count = minCount + random.method_43048((maxCount - minCount) + 1);
            // The random count sets the size of the stack sold, while the field_8687 price stays
            // fixed at emeraldCost.
            return new class_1914(
                new class_9306(class_1802.field_8687, emeraldCost),
                new class_1799(item, count),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell fixed quantity for emeralds (random cost in range).
     */
    private static class SellItemWithCostRangeFactory implements class_3853.class_1652 {
        private final class_1792 item;
        private final int count;
        private final int minCost;
        private final int maxCost;
        private final int maxUses;
        private final int experience;
        
        public SellItemWithCostRangeFactory(class_1792 item, int count, int minCost, int maxCost, int maxUses, int experience) {
            this.item = item;
            this.count = count;
            this.minCost = minCost;
            this.maxCost = maxCost;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // Here the cost is randomized instead of the count, so minCost 2 and maxCost 4 give a
            // bound of 3 and a price of 2 to 4.
            int cost = minCost + random.method_43048((maxCost - minCost) + 1);
            return new class_1914(
                new class_9306(class_1802.field_8687, cost),
                new class_1799(item, count),
                maxUses,
                experience,
                0.05f
            );
        }
    }
    
    /**
     * Sell item with random quantity and random cost in ranges.
     */
    private static class SellItemWithBothRangesFactory implements class_3853.class_1652 {
        private final class_1792 item;
        private final int minCount;
        private final int maxCount;
        private final int minCost;
        private final int maxCost;
        private final int maxUses;
        private final int experience;
        
        public SellItemWithBothRangesFactory(class_1792 item, int minCount, int maxCount, int minCost, int maxCost, int maxUses, int experience) {
            this.item = item;
            this.minCount = minCount;
            this.maxCount = maxCount;
            this.minCost = minCost;
            this.maxCost = maxCost;
            this.maxUses = maxUses;
            this.experience = experience;
        }
        
        @Override
        @Nullable
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The count is drawn before the cost from the same random source, so reordering these
            // two lines changes which draw each value gets.
            int count = minCount + random.method_43048((maxCount - minCount) + 1);
            // The draws are independent, so the field_28654 option with counts 8 to 16 and costs 1
            // to 2 has 9 × 2 = 18 possible pairs.
            int cost = minCost + random.method_43048((maxCost - minCost) + 1);
            // Both random values go into the offer, while the use limit and experience stay fixed
            // per factory.
            return new class_1914(
                new class_9306(class_1802.field_8687, cost),
                new class_1799(item, count),
                maxUses,
                experience,
                0.05f
            );
        }
    }
}
