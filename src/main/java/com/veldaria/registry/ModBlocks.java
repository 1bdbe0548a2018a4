/*
 * Registers the two workstation blocks and, for each, an item under the same identifier, then adds
 * both blocks to a creative inventory tab through a Fabric item-group event. Each block key and
 * item key is built from one shared ID, so a block and its item carry the same name in two
 * registries. The block fields stay null until register() runs, so any code reading them, such as
 * POI registration, has to run after it. Each item wraps its block, which is why every item is
 * registered only after its block has been assigned.
 */
package com.veldaria.registry;

import com.veldaria.VeldaRiaMod;
import com.veldaria.block.LumberjackWorkstationBlock;
import com.veldaria.block.MinerWorkstationBlock;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Central registry for ALL blocks in the Villager Guilds mod.
 */
public class ModBlocks {
    
    // ============================================
    // BLOCK IDs and Keys
    // ============================================

    // Lumberjack Workstation
    public static final class_2960 LUMBERJACK_WORKSTATION_ID =
            class_2960.method_60655(VeldaRiaMod.MOD_ID, "lumberjack_workstation");

    /**
     * The key is built from the ID in the block registry and is passed both to the registration
     * call and to the block's constructor, so the block is created knowing the key it will be
     * stored under.
     */
    public static final class_5321<class_2248> LUMBERJACK_WORKSTATION_KEY =
            class_5321.method_29179(class_7924.field_41254, LUMBERJACK_WORKSTATION_ID);

    /**
     * Not final because register() assigns it from the registration result, and it stays null
     * until then.
     */
    public static class_2248 LUMBERJACK_WORKSTATION;

    // Miner Workstation
    public static final class_2960 MINER_WORKSTATION_ID =
            class_2960.method_60655(VeldaRiaMod.MOD_ID, "miner_workstation");

    /**
     * Same pattern as the lumberjack key, so the miner block, its item and its key share
     * MINER_WORKSTATION_ID.
     */
    public static final class_5321<class_2248> MINER_WORKSTATION_KEY =
            class_5321.method_29179(class_7924.field_41254, MINER_WORKSTATION_ID);

    /**
     * Null until register() assigns it.
     */
    public static class_2248 MINER_WORKSTATION;

    // ============================================
    // REGISTRATION
    // ============================================
    
    /**
     * Register all blocks with Minecraft.
     */
    public static void register() {
        // Paired with the closing log line, so the two messages bracket every registration step
        // below.
        VeldaRiaMod.LOGGER.info("Registering blocks for Villager Guilds mod");
        
        // ----------------------------------------
        // Register Lumberjack Workstation Block
        // ----------------------------------------

        LUMBERJACK_WORKSTATION = class_2378.method_39197(
                class_7923.field_41175,
                LUMBERJACK_WORKSTATION_KEY,
                new LumberjackWorkstationBlock(LUMBERJACK_WORKSTATION_KEY)
        );

        // ----------------------------------------
        // Register Lumberjack Workstation Block Item
        // ----------------------------------------
        // (Block items make blocks storable in the inventory and placeable from the hand)
        
        class_5321<class_1792> lumberjackItemKey = class_5321.method_29179(class_7924.field_41197, LUMBERJACK_WORKSTATION_ID);

        // The item settings get the same key the item is registered under, and the returned item
        // is not stored, so it can only be reached through the registry.
        class_2378.method_39197(
                class_7923.field_41178,
                lumberjackItemKey,
                new class_1747(
                        LUMBERJACK_WORKSTATION,
                        new class_1792.class_1793().method_63686(lumberjackItemKey)
                )
        );

        // ----------------------------------------
        // Register Miner Workstation Block
        // ----------------------------------------

        MINER_WORKSTATION = class_2378.method_39197(
                class_7923.field_41175,
                MINER_WORKSTATION_KEY,
                new MinerWorkstationBlock(MINER_WORKSTATION_KEY)
        );

        // ----------------------------------------
        // Register Miner Workstation Block Item
        // ----------------------------------------

        class_5321<class_1792> minerItemKey = class_5321.method_29179(class_7924.field_41197, MINER_WORKSTATION_ID);

        // This must come after MINER_WORKSTATION is assigned, or the item would wrap a null block.
        class_2378.method_39197(
                class_7923.field_41178,
                minerItemKey,
                new class_1747(
                        MINER_WORKSTATION,
                        new class_1792.class_1793().method_63686(minerItemKey)
                )
        );

        // ----------------------------------------
        // Add Workstation Blocks to Creative Tab
        // ----------------------------------------
        // Creative tab entries define where blocks
        // appear in the creative inventory
        
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            // The listener reads the static fields when the event fires rather than when it is
            // registered, and both fields are set by the time register() has returned.
            entries.method_45421(LUMBERJACK_WORKSTATION);
            // The two blocks are added in the order of these calls.
            entries.method_45421(MINER_WORKSTATION);
        });

        // This line is reached only if none of the registration calls above threw.
        VeldaRiaMod.LOGGER.info("Blocks registered successfully");
    }
}
