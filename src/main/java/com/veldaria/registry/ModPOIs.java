/*
 * Registers one point-of-interest type per workstation block through Fabric's
 * PointOfInterestHelper, each bound to the block field in ModBlocks. The profession predicates in
 * ModVillagerProfessions match job sites by the keys declared here. Because the blocks are read
 * from ModBlocks, ModBlocks.register() must run first, or a null block would be passed.
 */
package com.veldaria.registry;

import com.veldaria.VeldaRiaMod;

import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_2960;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Central registry for ALL POI (Points of Interest) blocks in the Villager Guilds mod.
 */

public class ModPOIs {
    
    // ============================================
    // POI IDs and Keys
    // LUMBERJACK POI
    // ============================================

    public static final class_2960 LUMBERJACK_POI_ID =
        class_2960.method_60655(VeldaRiaMod.MOD_ID, "lumberjack");

    /**
     * The helper registers by ID, so this key matches the registered entry only because both are
     * built from LUMBERJACK_POI_ID.
     */
    public static final class_5321<class_4158> LUMBERJACK_POI_KEY =
        class_5321.method_29179(class_7924.field_41212, LUMBERJACK_POI_ID);

    /**
     * Assigned in register() and null before that.
     */
    public static class_4158 LUMBERJACK_POI;

    // MINER POI

    public static final class_2960 MINER_POI_ID =
        class_2960.method_60655(VeldaRiaMod.MOD_ID, "miner");

    /**
     * Built from MINER_POI_ID, which is the ID the helper below registers under.
     */
    public static final class_5321<class_4158> MINER_POI_KEY =
        class_5321.method_29179(class_7924.field_41212, MINER_POI_ID);

    /**
     * Null until register() runs.
     */
    public static class_4158 MINER_POI;

    // ===========================
    // Registration
    // ===========================

    public static void register() {
        VeldaRiaMod.LOGGER.info("Registering POIs for Villager Guilds mod");

        // ----------------------------------------
        // Register Lumberjack POI
        // ----------------------------------------
        
        LUMBERJACK_POI = PointOfInterestHelper.register(
            LUMBERJACK_POI_ID,
            1,
            1,
            ModBlocks.LUMBERJACK_WORKSTATION
        );

        // Takes the same ticket count and search distance of 1 as the lumberjack POI, and depends
        // on MINER_WORKSTATION already being set.
        MINER_POI = PointOfInterestHelper.register(
                MINER_POI_ID,
                1,
                1,
                ModBlocks.MINER_WORKSTATION
        );
        // Logged only after both POI types have been registered without throwing.
        VeldaRiaMod.LOGGER.info("POIs registered successfully");
    }
}
