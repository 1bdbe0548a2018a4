/*
 * Starts the mods on the class path, then builds a TAIGA world tagged field_36515 with a floor at
 * y 0 and a block at (-6, 1, 0). It places both workstations by id with a villager beside each and
 * prints each job with its offers at levels 1 to 5. Then it makes the miner take each offer paid
 * in field_8687, and reports the next field_10336 block placed and the torches picked up.
 */
package example;

import java.util.Set;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3850;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The example: does the game's part, and no more, to start the mods on the class path and show what they do in a
 * small world of stone, dark, by day, in a taiga. It names no class of the mod: it finds the workstations by id.
 */
public final class ExampleHost {
    private static final int MAX_TICKS = 400;

    public static void main(String[] args) throws Exception {
        ModLoader.launch();
        System.out.println("Functional tab: " + ItemGroupEvents.entries(class_7706.field_40197));

        class_1937 world = new class_1937(new class_6880.class_6883<>(class_1972.TAIGA, new class_1959(), Set.of(class_6908.field_36515)));
        world.setTimeOfDay(1000);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(x, 0, z), class_2246.field_10340.method_9564());
            }
        }
        // A torch west of the miner, so that the nearest dark spot is a few blocks away.
        class_2338 torch = new class_2338(-6, 1, 0);
        world.method_8501(torch, class_2246.field_10336.method_9564());
        class_1646 lumberjack = villager(world, -12, "lumberjack_workstation");
        class_1646 miner = villager(world, 0, "miner_workstation");
        world.tick();
        for (class_1646 villager : new class_1646[] {lumberjack, miner}) {
            class_6880<?> profession = villager.method_7231().comp_3521();
            System.out.println("Villager at " + villager.method_24515() + " took the job " + profession);
            for (int level = 1; level <= 5; level++) {
                villager.setVillagerData(new class_3850(villager.method_7231().comp_3521(), level));
                System.out.println("  level " + level + " offers: " + villager.getOffers());
            }
            villager.setVillagerData(new class_3850(villager.method_7231().comp_3521(), 1));
        }

        for (class_1914 offer : miner.getOffers()) {
            if (offer.method_8246().method_7909() == class_1802.field_8687) {
                miner.trade(offer);
                System.out.println("Traded " + offer + "; the miner holds " + torches(miner) + " torches");
            }
        }

        class_2338 placed = null;
        for (int tick = 0; placed == null && tick < MAX_TICKS; tick++) {
            world.tick();
            placed = placedTorch(world, torch);
        }
        System.out.println("The miner, now at " + miner.method_24515() + ", placed a torch at " + placed
                + " and holds " + torches(miner) + " torches");

        int before = torches(miner);
        class_1542 dropped = new class_1542(world, miner.getX() + 3, 1, miner.getZ() + 2, new class_1799(class_1802.field_8810, 3));
        world.spawnEntity(dropped);
        for (int tick = 0; dropped.method_5805() && tick < MAX_TICKS; tick++) {
            world.tick();
        }
        System.out.println("The miner picked up " + (torches(miner) - before) + " dropped torches and holds "
                + torches(miner));
    }

    /** A workstation two blocks north of x, and a jobless villager on it. */
    private static class_1646 villager(class_1937 world, int x, String workstation) {
        class_2248 block = class_7923.field_41175.get(class_2960.method_60655("villager_guilds", workstation));
        world.method_8501(new class_2338(x, 1, -2), block.method_9564());
        class_1646 villager = new class_1646(class_1299.VILLAGER, world);
        villager.setPosition(x, 1, 0);
        world.spawnEntity(villager);
        return villager;
    }

    private static int torches(class_1646 villager) {
        return villager.method_35199().count(class_1802.field_8810);
    }

    private static class_2338 placedTorch(class_1937 world, class_2338 existing) {
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                class_2338 pos = new class_2338(x, 1, z);
                if (!pos.equals(existing) && world.method_8320(pos).getBlock() == class_2246.field_10336) {
                    return pos;
                }
            }
        }
        return null;
    }
}
