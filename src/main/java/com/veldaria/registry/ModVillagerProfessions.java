package com.veldaria.registry;

import com.google.common.collect.ImmutableSet;
import com.veldaria.VeldaRiaMod;

import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Central registry for ALL villager professions in the Villager Guilds mod.
 **/
public class ModVillagerProfessions {
    
    // ============================================
    // PROFESSION IDs and Keys
    // LUMBERJACK Profession
    // ============================================
    
    public static final class_2960 LUMBERJACK_ID =
        class_2960.method_60655(VeldaRiaMod.MOD_ID, "lumberjack");
    /**
     * This key is what the rest of the mod compares a villager's profession against.
     */
    public static final class_5321<class_3852> LUMBERJACK_KEY =
        class_5321.method_29179(class_7924.field_41234, LUMBERJACK_ID);
    /**
     * Assigned in register(); null before then.
     */
    public static class_3852 LUMBERJACK;

    // MINER profession

    public static final class_2960 MINER_ID =
            class_2960.method_60655(VeldaRiaMod.MOD_ID, "miner");
    /**
     * VillagerEntityMixin compares the villager's profession entry against this key each tick and
     * on every trade.
     */
    public static final class_5321<class_3852> MINER_KEY =
            class_5321.method_29179(class_7924.field_41234, MINER_ID);
    /**
     * Assigned in register(); null before then.
     */
    public static class_3852 MINER;
    

    // ============================================
    // REGISTRATION
    // ============================================
   
    
    
    /**
     * Register all villager professions with Minecraft.
     */
    public static void register() {
        // The predicates refer to POI keys and are evaluated later, so this method does not depend
        // on POIs being registered yet.
        VeldaRiaMod.LOGGER.info("Registering villager professions for Villager Guilds mod");
        
        // Register Lumberjack profession
        LUMBERJACK = class_2378.method_39197(
            class_7923.field_41195,
            LUMBERJACK_KEY,
            new class_3852(
                class_2561.method_43470("lumberjack"),
                // Predicate: returns true if this villager can CLAIM the POI
                entry -> entry.method_40225(ModPOIs.LUMBERJACK_POI_KEY),
                // Predicate: returns true if this villager can GO TO and WORK at the POI
                entry -> entry.method_40225(ModPOIs.LUMBERJACK_POI_KEY),
                // Items this villager gathers
                ImmutableSet.of(),
                // Secondary job site blocks for this villager
                ImmutableSet.of(),
                // Sound to play when villager starts working this profession
                class_3417.field_20678
            )
        );

        // Register Miner profession
        MINER = class_2378.method_39197(
                class_7923.field_41195,
                MINER_KEY,
                new class_3852(
                        class_2561.method_43470("miner"),
                        entry -> entry.method_40225(ModPOIs.MINER_POI_KEY),
                        entry -> entry.method_40225(ModPOIs.MINER_POI_KEY),
                        ImmutableSet.of(),
                        ImmutableSet.of(),
                        class_3417.field_20678
                )
        );
        
        // Both professions use empty gatherable-item and secondary-job-site sets, so neither
        // collects items nor uses extra job sites.
        VeldaRiaMod.LOGGER.info("Villager professions registered successfully");
    }
}
