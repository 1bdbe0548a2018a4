/*
 * Client-side entry point that only writes a start message and a finish message to the shared mod
 * logger, and registers nothing of its own.
 */
package com.veldaria.client;

import com.veldaria.VeldaRiaMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-side initialization for Villager Guilds mod.
 */
@Environment(EnvType.CLIENT)
public class VeldaRiaClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        VeldaRiaMod.LOGGER.info("Initializing Villager Guilds client");
        
        // Nothing runs between the two log calls, so this message only shows that the method was
        // reached.
        VeldaRiaMod.LOGGER.info("Villager Guilds client initialized successfully");
    }
}
