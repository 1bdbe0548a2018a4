/*
 * Runs the mod's entrypoints once through ModLoader.launch, then checks each job it adds: registry
 * entries and the tab listing, professions taken from a nearby workstation on a tick, offers per
 * level, torches credited after trades, and the two miner goals. Most tests build a fresh world
 * with world() and spawn villagers with villager(), which fixes y at 1 and z at 0. Where offers
 * vary, a test reads them SAMPLES times and folds what it sees into sorted maps. One exact
 * assertion then requires every expected outcome to appear and no other to appear.
 */
package com.veldaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldaria.entity.ai.MinerPickupTorchGoal;
import com.veldaria.entity.ai.MinerPlaceTorchGoal;
import com.veldaria.registry.ModBlocks;
import com.veldaria.registry.ModPOIs;
import com.veldaria.registry.ModVillagerProfessions;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the game loads it (loader and mixin agent), through each of its jobs. */
class VillagerGuildsTest {
    /**
     * Passed to setTimeOfDay: world() sets DAY on every world it builds, and tests set NIGHT where
     * no torch may be placed.
     */
    private static final long DAY = 1000;
    private static final long NIGHT = 13000;
    /**
     * Passes per sampling loop; an exact-map assertion fails if any expected outcome is not drawn
     * within this many tries, so a lower value makes the randomised tests fail more often by
     * chance.
     */
    private static final int SAMPLES = 400;
    /**
     * Strips the namespace and any wood name from an item id and keeps an optional stripped_
     * prefix as group 1. For example, minecraft:spruce_fence becomes fence and
     * minecraft:stripped_dark_oak_log becomes stripped_log, so furniture of every wood folds into
     * one map key.
     */
    private static final String WOOD = "minecraft:(stripped_)?(oak|spruce|birch|jungle|acacia|dark_oak|mangrove|cherry)_";

    /**
     * launch returns at once on any later call in the JVM, so the entrypoints run once however
     * many test classes call it.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.launch();
    }

    @Test
    void startRegistersWorkstationsPointsOfInterestAndProfessions() {
        // assertSame rather than assertEquals: the registry must hold the very block the mod
        // exposes.
        assertSame(ModBlocks.MINER_WORKSTATION, class_7923.field_41175.get(ModBlocks.MINER_WORKSTATION_ID));
        // The lumberjack workstation is checked through the entry stored under the same id in
        // field_41178: after the class_1747 cast, its getBlock must be that same block. A missing
        // entry gives null there and fails with a NullPointerException.
        assertSame(ModBlocks.LUMBERJACK_WORKSTATION,
                ((class_1747) class_7923.field_41178.get(ModBlocks.LUMBERJACK_WORKSTATION_ID)).getBlock());
        class_4158 miner = class_7923.field_41128.method_46747(ModPOIs.MINER_POI_KEY).value();
        // Compared by equals with a class_4158 made from the workstation's method_9564 state alone
        // and the numbers 1 and 1.
        assertEquals(new class_4158(Set.of(ModBlocks.MINER_WORKSTATION.method_9564()), 1, 1), miner);
        assertSame(ModPOIs.LUMBERJACK_POI, class_7923.field_41128.method_46747(ModPOIs.LUMBERJACK_POI_KEY).value());
        assertSame(ModVillagerProfessions.MINER, class_7923.field_41195.method_46747(ModVillagerProfessions.MINER_KEY).value());
        // ItemGroupEvents.entries replays every listener in registration order, so the expected
        // text fixes both entries and their order, lumberjack first.
        assertEquals("[1 villager_guilds:lumberjack_workstation, 1 villager_guilds:miner_workstation]",
                ItemGroupEvents.entries(class_7706.field_40197).toString());
    }

    /**
     * The workstations sit two blocks along z from the villagers at x 0 and 20, and the villager
     * at x 40 is about 20 blocks from the nearest one. A single tick must give the first two the
     * matching profession and leave the third with NONE_PROFESSION.
     */
    @Test
    void villagersTakeTheProfessionOfTheWorkstationBesideThem() {
        class_1937 world = world(class_1972.PLAINS);
        world.method_8501(new class_2338(0, 1, 2), ModBlocks.LUMBERJACK_WORKSTATION.method_9564());
        world.method_8501(new class_2338(20, 1, 2), ModBlocks.MINER_WORKSTATION.method_9564());
        class_1646 lumberjack = villager(world, 0, class_7923.NONE_PROFESSION);
        class_1646 miner = villager(world, 20, class_7923.NONE_PROFESSION);
        class_1646 jobless = villager(world, 40, class_7923.NONE_PROFESSION);
        world.tick();
        assertTrue(lumberjack.method_7231().comp_3521().method_40225(ModVillagerProfessions.LUMBERJACK_KEY));
        assertTrue(miner.method_7231().comp_3521().method_40225(ModVillagerProfessions.MINER_KEY));
        assertSame(class_7923.NONE_PROFESSION, jobless.method_7231().comp_3521());
    }

    @Test
    void lumberjackSellsTheBiomeWoodAndAxesPricedByTheirEnchantments() {
        // Each world maps to the log that its first level-1 offer must sell. Tags decide ahead of
        // the biome key: PLAINS with field_37392 expects acacia and PLAINS with field_36516
        // expects jungle, while PLAINS with no tag expects oak. Two different keys, field_9412 and
        // field_35112, both expect birch.
        Map<class_1937, String> woods = Map.of(world(class_1972.PLAINS, class_6908.field_37392), "acacia",
                world(class_1972.TAIGA, class_6908.field_36515), "spruce", world(class_1972.PLAINS, class_6908.field_36516), "jungle",
                world(class_1972.field_9412), "birch", world(class_1972.field_35112), "birch", world(class_1972.field_9475), "dark_oak",
                world(class_1972.field_38748), "mangrove", world(class_1972.field_42720), "cherry", world(class_1972.PLAINS), "oak");
        woods.forEach((world, wood) -> assertEquals("1 minecraft:emerald -> 8 minecraft:" + wood + "_log",
                trade(offers(villager(world, 0, profession(ModVillagerProfessions.LUMBERJACK_KEY)), 1).get(0))));
        // One lumberjack is reused for every pass, since offers() sets the level before each read.
        class_1646 lumberjack = villager(world(class_1972.PLAINS), 0, profession(ModVillagerProfessions.LUMBERJACK_KEY));
        Map<String, String> axes = new TreeMap<>();
        Map<String, String> furniture = new TreeMap<>();
        for (int i = 0; i < SAMPLES; i++) {
            // The first offer at levels 3 and 5 counts only when its sold item id ends in _axe.
            // Its trade text is the key and its enchantment component the value, and
            // String.valueOf turns a missing component into the text null.
            for (class_1914 offer : List.of(offers(lumberjack, 3).get(0), offers(lumberjack, 5).get(0))) {
                if (offer.getSellItem().method_7909().toString().endsWith("_axe")) {
                    class_9304 enchantments = offer.getSellItem().get(class_9334.field_49633);
                    axes.put(trade(offer), String.valueOf(enchantments));
                }
            }
            // The second offer at levels 3 and 4 is keyed by its kind, with the wood removed by
            // WOOD, and valued as the first buy count, then for, then the sell count. For example,
            // a spruce fence bought with 1 and selling 8 gives fence -> 1 for 8. Later draws
            // overwrite earlier ones, so only the last pair seen per kind is compared.
            for (class_1914 offer : List.of(offers(lumberjack, 3).get(1), offers(lumberjack, 4).get(1))) {
                furniture.put(offer.getSellItem().method_7909().toString().replaceFirst(WOOD, "$1"),
                        offer.method_8246().method_7947() + " for " + offer.getSellItem().method_7947());
            }
        }
        // An exact map: each of these seven trades must be drawn at least once in SAMPLES passes,
        // and no other axe trade may appear. If one trade text is drawn with different
        // enchantments, the last one seen is what gets compared.
        assertEquals(Map.of(
                "3 minecraft:emerald -> 1 minecraft:iron_axe", "null",
                "5 minecraft:emerald -> 1 minecraft:iron_axe", "{minecraft:efficiency=1}",
                "7 minecraft:emerald -> 1 minecraft:iron_axe", "{minecraft:efficiency=1, minecraft:unbreaking=1}",
                "12 minecraft:emerald -> 1 minecraft:diamond_axe", "null",
                "17 minecraft:emerald -> 1 minecraft:diamond_axe", "{minecraft:efficiency=3}",
                "22 minecraft:emerald -> 1 minecraft:diamond_axe", "{minecraft:efficiency=4}",
                "30 minecraft:emerald -> 1 minecraft:diamond_axe", "{minecraft:efficiency=4, minecraft:unbreaking=3}"), axes);
        // Nine kinds in all; any other kind drawn as the second offer at level 3 or 4 fails the
        // assertion.
        assertEquals(Map.of("fence", "1 for 8", "fence_gate", "1 for 3", "door", "1 for 3", "trapdoor", "1 for 4",
                "sign", "1 for 4", "slab", "1 for 8", "shelf", "1 for 4", "stripped_log", "3 for 4", "stripped_wood", "3 for 4"),
                furniture);
    }

    @Test
    void otherWoodChoicesNeverGiveTheBiomeWood() {
        // In a TAIGA world tagged field_36515, whose own log is spruce per the earlier test, three
        // offers must never name spruce across SAMPLES reads: the second at levels 1 and 2 and the
        // first at level 4. The level-1 check looks only at the end of the trade text, where the
        // sold item id stands.
        class_1646 lumberjack = villager(world(class_1972.TAIGA, class_6908.field_36515), 0, profession(ModVillagerProfessions.LUMBERJACK_KEY));
        for (int i = 0; i < SAMPLES; i++) {
            assertFalse(trade(offers(lumberjack, 1).get(1)).endsWith("spruce_log"));
            assertFalse(trade(offers(lumberjack, 2).get(1)).contains("spruce"));
            assertFalse(trade(offers(lumberjack, 4).get(0)).contains("spruce"));
        }
    }

    @Test
    void factoriesGiveNoOfferToAnEntityThatIsNotAVillager() {
        class_1542 item = new class_1542(world(class_1972.PLAINS), 0, 1, 0, new class_1799(class_1802.field_8810));
        // The factories are taken straight from the class_3853 table and called with an item
        // entity instead of a villager. The second argument is a lambda that returns 0 for any
        // bound, and both factories must give null.
        class_3853.class_1652 logs = class_3853.factories(ModVillagerProfessions.LUMBERJACK_KEY, 1).get(0);
        class_3853.class_1652 furniture = class_3853.factories(ModVillagerProfessions.LUMBERJACK_KEY, 3).get(1);
        assertNull(logs.method_7246(item, bound -> 0));
        assertNull(furniture.method_7246(item, bound -> 0));
    }

    @Test
    void minerTradesStayWithinTheirRanges() {
        class_1646 miner = villager(world(class_1972.PLAINS), 0, profession(ModVillagerProfessions.MINER_KEY));
        // Level 1 is fixed: exactly these two offers, in this order.
        assertEquals(List.of("32 minecraft:cobblestone -> 1 minecraft:emerald", "1 minecraft:emerald -> 4 minecraft:torch"),
                offers(miner, 1).stream().map(VillagerGuildsTest::trade).toList());
        // Each value is the goods count range, then the emerald range. raw_copper at 12-20 for 1-1
        // means 12 to 20 copper against exactly one emerald in every draw, and raw_gold at level 4
        // (1-1 for 2-4) means one gold against 2 to 4 emeralds.
        assertEquals(Map.of("minecraft:raw_copper", "12-20 for 1-1", "minecraft:granite", "20-28 for 1-1",
                "minecraft:diorite", "20-28 for 1-1", "minecraft:andesite", "20-28 for 1-1"), ranges(miner, 2));
        assertEquals(Map.of("minecraft:raw_iron", "6-10 for 1-1", "minecraft:redstone", "3-6 for 1-1",
                "minecraft:redstone_torch", "1-3 for 1-1"), ranges(miner, 3));
        assertEquals(Map.of("minecraft:lapis_lazuli", "2-4 for 1-1", "minecraft:calcite", "6-10 for 1-1",
                "minecraft:tuff", "6-10 for 1-1", "minecraft:raw_gold", "1-1 for 2-4"), ranges(miner, 4));
        assertEquals(Map.of("minecraft:moss_block", "8-16 for 1-2", "minecraft:dripstone_block", "6-10 for 1-2",
                "minecraft:rooted_dirt", "8-16 for 1-2", "minecraft:clay", "12-20 for 1-2",
                "minecraft:amethyst_shard", "3-6 for 1-2"), ranges(miner, 5));
    }

    @Test
    void minersGetATorchForEachEmeraldTheyArePaid() {
        class_1937 world = world(class_1972.PLAINS);
        class_1646 miner = villager(world, 0, profession(ModVillagerProfessions.MINER_KEY));
        // A hand-built offer that pays 3 of field_8687 plus 2 more as the optional second buy must
        // credit 3 + 2 = 5 torches, so both buy stacks count.
        miner.trade(new class_1914(new class_9306(class_1802.field_8687, 3), Optional.of(new class_9306(class_1802.field_8687, 2)),
                new class_1799(class_1802.field_8810), 1, 1, 0.05f));
        assertEquals(5, torches(miner));
        // The level-1 offer takes 32 cobblestone per the assertion above, not field_8687, so the
        // count stays at 5.
        miner.trade(offers(miner, 1).get(0));
        assertEquals(5, torches(miner));
        class_1646 lumberjack = villager(world, 10, profession(ModVillagerProfessions.LUMBERJACK_KEY));
        // A lumberjack paid through its own level-1 offer gets no torches: only miners are
        // credited.
        lumberjack.trade(offers(lumberjack, 1).get(0));
        assertEquals(0, torches(lumberjack));
    }

    @Test
    void torchesPastAFullStackFillTheNextSlot() {
        class_1646 miner = villager(world(class_1972.PLAINS), 0, profession(ModVillagerProfessions.MINER_KEY));
        // Slot 0 starts with 60; ten paid makes 70, which fills slot 0 to 64 and puts the
        // remaining 6 in slot 1 rather than overfilling the first stack.
        miner.method_35199().method_5447(0, new class_1799(class_1802.field_8810, 60));
        miner.trade(new class_1914(new class_9306(class_1802.field_8687, 10), new class_1799(class_1802.field_8810), 1, 1, 0.05f));
        assertEquals(64, miner.method_35199().method_5438(0).method_7947());
        assertEquals(6, miner.method_35199().method_5438(1).method_7947());
    }

    @Test
    void minersHaveTheTorchGoalsOnlyWhileTheyAreMiners() throws Exception {
        class_1937 world = world(class_1972.PLAINS);
        class_1646 miner = villager(world, 0, profession(ModVillagerProfessions.MINER_KEY));
        // The tick after spawning is what attaches the goals; the selector must then hold exactly
        // the pickup goal, then the place goal, and nothing else.
        world.tick();
        List<Class<?>> goals = new ArrayList<>();
        goalSelector(miner).goals().forEach(goal -> goals.add(goal.getClass()));
        assertEquals(List.of(MinerPickupTorchGoal.class, MinerPlaceTorchGoal.class), goals);
        // After the change to lumberjack, one tick must empty the selector. After the change back
        // to miner, one tick must give exactly two goals again, so re-adding does not duplicate
        // them.
        miner.setVillagerData(new class_3850(profession(ModVillagerProfessions.LUMBERJACK_KEY), 1));
        world.tick();
        assertEquals(List.of(), goalSelector(miner).goals());
        miner.setVillagerData(new class_3850(profession(ModVillagerProfessions.MINER_KEY), 1));
        world.tick();
        assertEquals(2, goalSelector(miner).goals().size());
    }

    @Test
    void byDayAMinerWalksToTheNearestDarkSpotAndPlacesATorch() {
        class_1937 world = world(class_1972.PLAINS);
        // An existing field_10336 block west of the miner, at (-6, 1, 0).
        world.method_8501(new class_2338(-6, 1, 0), class_2246.field_10336.method_9564());
        class_1646 miner = villager(world, 0, profession(ModVillagerProfessions.MINER_KEY));
        miner.method_35199().method_5447(0, new class_1799(class_1802.field_8810, 4));
        class_2338 spot = new class_2338(4, 1, -4);
        // Stops at the first tick on which (4, 1, -4) holds the same block, or after 100 ticks.
        for (int tick = 0; tick < 100 && world.method_8320(spot).getBlock() != class_2246.field_10336; tick++) {
            world.tick();
        }
        assertSame(class_2246.field_10336, world.method_8320(spot).getBlock());
        // The miner must end within 9 of the spot by method_5649 and must have spent one of its 4
        // torches.
        assertTrue(miner.method_5649(4, 1, -4) <= 9);
        assertEquals(3, torches(miner));
    }

    @Test
    void aMinerThatCannotReachTheDarkSpotLetsItsOtherGoalsRun() {
        class_1937 world = world(class_1972.PLAINS);
        world.method_8501(new class_2338(-6, 1, 0), class_2246.field_10336.method_9564());
        // A wall three high at x 2 that spans the whole floor width, z -16 to 16, so there is no
        // way round it on the floor.
        for (int y = 1; y <= 3; y++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(2, y, z), class_2246.field_10340.method_9564());
            }
        }
        class_1646 miner = villager(world, 0, profession(ModVillagerProfessions.MINER_KEY));
        miner.method_35199().method_5447(0, new class_1799(class_1802.field_8810, 4));
        // The placing goal gets 20 ticks first. After that, a stack of 3 dropped at (-2, 1, 1), on
        // the miner's side of the wall, must have method_5805 false within 40 more ticks.
        for (int tick = 0; tick < 20; tick++) {
            world.tick();
        }
        class_1542 dropped = new class_1542(world, -2, 1, 1, new class_1799(class_1802.field_8810, 3));
        world.spawnEntity(dropped);
        for (int tick = 0; tick < 40; tick++) {
            world.tick();
        }
        assertFalse(dropped.method_5805());
    }

    @Test
    void noTorchIsPlacedAtNightOrWhereNothingSolidIsBelow() {
        class_1937 night = world(class_1972.PLAINS);
        night.setTimeOfDay(NIGHT);
        // floorless is built without world(), so it has no floor at y 0 and needs DAY set by hand.
        // In both worlds, 50 ticks must leave all 4 torches.
        class_1937 floorless = new class_1937(new class_6880.class_6883<>(class_1972.PLAINS, new class_1959(), Set.of()));
        floorless.setTimeOfDay(DAY);
        for (class_1937 world : List.of(night, floorless)) {
            class_1646 miner = villager(world, 0, profession(ModVillagerProfessions.MINER_KEY));
            miner.method_35199().method_5447(0, new class_1799(class_1802.field_8810, 4));
            for (int tick = 0; tick < 50; tick++) {
                world.tick();
            }
            assertEquals(4, torches(miner));
        }
    }

    @Test
    void minersPickUpDroppedTorchesWhileTheyHaveRoom() {
        // pickUp(full slots, torches in slot 7) gives [left on ground, torches held]. With an
        // empty inventory all 10 are taken. With slots 0 to 6 full and 60 in slot 7, only 4 fit to
        // reach 64 and 6 stay on the ground. With slots 0 to 7 full, nothing is taken. The last
        // two cases rely on slots 0 to 7 being the only slots.
        assertEquals(List.of(0, 10), pickUp(0, 0));
        assertEquals(List.of(6, 64), pickUp(7, 60));
        assertEquals(List.of(10, 0), pickUp(8, 0));
    }

    /** Drops 10 torches near a miner whose other slots hold cobblestone; gives what is left on the ground and its torches. */
    private static List<Integer> pickUp(int fullSlots, int torches) {
        class_1937 world = world(class_1972.PLAINS);
        // Night keeps the placing goal from spending torches during the 60 ticks, so the final
        // count reflects pickup alone.
        world.setTimeOfDay(NIGHT);
        class_1646 miner = villager(world, 0, profession(ModVillagerProfessions.MINER_KEY));
        for (int slot = 0; slot < fullSlots; slot++) {
            miner.method_35199().method_5447(slot, new class_1799(class_1802.field_20412, 64));
        }
        if (torches > 0) {
            // Slot 7, so with fullSlots 7 the torch stack is the only place with room; a count of
            // 0 leaves the slot as filled above.
            miner.method_35199().method_5447(7, new class_1799(class_1802.field_8810, torches));
        }
        class_1542 dropped = new class_1542(world, 3, 1, 2, new class_1799(class_1802.field_8810, 10));
        world.spawnEntity(dropped);
        for (int tick = 0; tick < 60; tick++) {
            world.tick();
        }
        // A dropped entity whose method_5805 is false counts as 0 left on the ground; otherwise
        // its remaining stack count is reported.
        return List.of(dropped.method_5805() ? dropped.method_6983().method_7947() : 0, torches(miner));
    }

    @SafeVarargs
    private static class_1937 world(class_5321<class_1959> biome, class_6862<class_1959>... tags) {
        // Set.of throws on a repeated tag, so each tag must be passed once.
        class_1937 world = new class_1937(new class_6880.class_6883<>(biome, new class_1959(), Set.of(tags)));
        world.setTimeOfDay(DAY);
        // The floor covers only y 0, from x -16 to 48 so that villagers at x 0, 20 and 40 all
        // stand on it, and from z -16 to 16.
        for (int x = -16; x <= 48; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(x, 0, z), class_2246.field_10340.method_9564());
            }
        }
        return world;
    }

    private static class_6880<class_3852> profession(class_5321<class_3852> key) {
        return class_7923.field_41195.method_46747(key);
    }

    private static class_1646 villager(class_1937 world, int x, class_6880<class_3852> profession) {
        class_1646 villager = new class_1646(class_1299.VILLAGER, world);
        villager.setPosition(x, 1, 0);
        // Every villager starts at level 1; tests that need another level go through offers().
        villager.setVillagerData(new class_3850(profession, 1));
        world.spawnEntity(villager);
        return villager;
    }

    private static List<class_1914> offers(class_1646 villager, int level) {
        // Keeps the current profession and changes only the level before reading getOffers, and
        // the villager stays at that level afterwards.
        villager.setVillagerData(new class_3850(villager.method_7231().comp_3521(), level));
        return villager.getOffers();
    }

    private static String trade(class_1914 offer) {
        // The text of the first buy stack, then the sell count and the sell item, for example 1
        // minecraft:emerald -> 8 minecraft:oak_log.
        return offer.method_8246() + " -> " + offer.getSellItem().method_7947() + " " + offer.getSellItem().method_7909();
    }

    /** For each item a level trades besides emeralds, the range of its count and of the emeralds, over many offers. */
    private static Map<String, String> ranges(class_1646 villager, int level) {
        // For each item: [lowest goods count, highest goods count, lowest emeralds, highest
        // emeralds]. It is seeded with MAX_VALUE and 0 so that the first offer sets all four.
        Map<String, int[]> seen = new TreeMap<>();
        for (int i = 0; i < SAMPLES; i++) {
            for (class_1914 offer : offers(villager, level)) {
                // An offer that sells field_8687 is a purchase: the goods are its first buy stack
                // and the emeralds are its sell count; otherwise it is the reverse. Any second buy
                // stack is ignored. For example, draws of 12 and 20 raw_copper, each for 1, give
                // 12-20 for 1-1.
                boolean buys = offer.getSellItem().method_7909() == class_1802.field_8687;
                class_1799 goods = buys ? offer.method_8246() : offer.getSellItem();
                int emeralds = buys ? offer.getSellItem().method_7947() : offer.method_8246().method_7947();
                int[] range = seen.computeIfAbsent(goods.method_7909().toString(),
                        id -> new int[] {Integer.MAX_VALUE, 0, Integer.MAX_VALUE, 0});
                range[0] = Math.min(range[0], goods.method_7947());
                range[1] = Math.max(range[1], goods.method_7947());
                range[2] = Math.min(range[2], emeralds);
                range[3] = Math.max(range[3], emeralds);
            }
        }
        Map<String, String> ranges = new TreeMap<>();
        seen.forEach((id, r) -> ranges.put(id, r[0] + "-" + r[1] + " for " + r[2] + "-" + r[3]));
        return ranges;
    }

    private static int torches(class_1646 villager) {
        // Sums over every slot, so stacks split across slots count together.
        return villager.method_35199().count(class_1802.field_8810);
    }

    private static class_1355 goalSelector(class_1646 villager) throws ReflectiveOperationException {
        // Reads the selector through reflection on field_6201, declared on class_1308.
        // getDeclaredField throws NoSuchFieldException if that name is absent, and setAccessible
        // lets get read a field that is not public.
        Field field = class_1308.class.getDeclaredField("field_6201");
        field.setAccessible(true);
        return (class_1355) field.get(villager);
    }
}
