package com.veldaria;

import com.veldaria.registry.ModBlocks;
import com.veldaria.registry.ModPOIs;
import com.veldaria.registry.ModTradeOffers;
import com.veldaria.registry.ModVillagerProfessions;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod initialization class for Villager Guilds.
 * Registers the mod's workstation blocks, points of interest, villager professions and trades.
 */
public class VeldaRiaMod implements ModInitializer {
    /**
     * Order matters: points of interest come after the blocks they refer to, professions after the
     * points of interest, and trades after the professions they attach to.
     */
    public static final String MOD_ID = "villager_guilds";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Villager Guilds mod");
        
        // Register mod components in order
        ModBlocks.register();
        ModPOIs.register();
        ModVillagerProfessions.register();
        ModTradeOffers.register();
        
        LOGGER.info("Villager Guilds mod initialized successfully");
    }
}
