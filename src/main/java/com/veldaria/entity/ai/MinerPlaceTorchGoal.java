package com.veldaria.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1277;
import net.minecraft.class_1352;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Goal that causes Miner villagers to place torches in dark areas during the day.
 * The villager searches within an 8-block radius for suitable dark locations and places torches.
 * Torches are taken from the villager's inventory.
 */
public class MinerPlaceTorchGoal extends class_1352 {
    private static final int SEARCH_RADIUS = 8;
    /**
     * Counted down once per start check, not once per tick of the goal.
     */
    private static final int COOLDOWN_TICKS = 100; // Place a torch every 5 seconds
    private static final double PLACEMENT_RANGE = 9.0; // Squared distance (3 blocks)
    private static final double MAX_TARGET_DISTANCE = 64.0; // Maximum squared distance to a torch target (8 blocks)
    
    private final class_1646 villager;
    private int cooldown;
    private class_2338 targetPos;
    
    public MinerPlaceTorchGoal(class_1646 villager) {
        this.villager = villager;
        this.cooldown = 0;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }
    
    @Override
    public boolean method_6264() {
        class_1937 world = villager.method_73183();
        // The world time is wrapped into 0–23999. The first half counts as awake, so torches are
        // placed only then.
        long timeOfDay = world.method_8532() % 24000;
        boolean isAwake = timeOfDay >= 0 && timeOfDay < 12000;
        
        // Check cooldown
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        
        // Don't interrupt the villager while it is following a path
        if (villager.method_5942().method_23966()) {
            return false;
        }
        
        if (isAwake && hasTorches()) {
            targetPos = findDarkBlock();
            if (targetPos != null) {
                // Only accept targets within a reasonable distance
                double distance = villager.method_5649(targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260());
                // The search box reaches 8 blocks across and 2 up or down. A closest spot beyond
                // 64 squared rejects the whole attempt; no farther spot is tried.
                if (distance > MAX_TARGET_DISTANCE) {
                    targetPos = null;
                    return false;
                }
            }
            return targetPos != null;
        }
        
        return false;
    }
    
    @Override
    public boolean method_6266() {
        // The goal runs until the tick clears the target, the last torch is gone or the path ends.
        return targetPos != null && hasTorches() && villager.method_5942().method_23966();
    }
    
    @Override
    public void method_6269() {
        if (targetPos != null) {
            villager.method_5942().method_6337(targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260(), 0.5D);
        }
    }
    
    @Override
    public void method_6268() {
        if (targetPos == null) {
            return;
        }
        
        double distanceSq = villager.method_5649(targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260());
        
        // Only one placement attempt is made on arrival. If the spot has become unusable, no torch
        // is used and no cooldown is set.
        if (distanceSq <= PLACEMENT_RANGE) {
            class_1937 world = villager.method_73183();
            
            // Try to place torch
            if (canPlaceTorch(world, targetPos)) {
                // The block is placed before a torch is taken, so a torch is only consumed for a
                // real placement.
                world.method_8501(targetPos, class_2246.field_10336.method_9564());
                consumeTorch();
                cooldown = COOLDOWN_TICKS;
            }
            
            targetPos = null;
            villager.method_5942().method_6340();
        }
    }
    
    @Override
    public void method_6270() {
        targetPos = null;
        villager.method_5942().method_6340();
    }
    
    /**
     * Searches for a suitable dark block within the search radius.
     * Returns the closest dark location where a torch can be placed.
     */
    private class_2338 findDarkBlock() {
        class_1937 world = villager.method_73183();
        class_2338 villagerPos = villager.method_24515();
        class_2338 closestDarkSpot = null;
        double closestDistance = Double.MAX_VALUE;
        
        // Scans 17 × 5 × 17 = 1445 positions on every successful start check.
        for (int x = -SEARCH_RADIUS; x <= SEARCH_RADIUS; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -SEARCH_RADIUS; z <= SEARCH_RADIUS; z++) {
                    class_2338 checkPos = villagerPos.method_10069(x, y, z);
                    
                    // Check if the block is dark (light level 0 for block light)
                    if (world.method_8314(class_1944.field_9282, checkPos) == 0 && canPlaceTorch(world, checkPos)) {
                        double distance = villager.method_5649(checkPos.method_10263(), checkPos.method_10264(), checkPos.method_10260());
                        if (distance < closestDistance) {
                            closestDistance = distance;
                            closestDarkSpot = checkPos;
                        }
                    }
                }
            }
        }
        
        return closestDarkSpot;
    }
    
    /**
     * Checks if a torch can be placed at the given position.
     */
    private boolean canPlaceTorch(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // The target must be air or a replaceable block.
        if (!state.method_26215() && !state.method_45474()) {
            return false;
        }
        
        class_2338 below = pos.method_10074();
        class_2680 stateBelow = world.method_8320(below);
        // The block below must give support, or the spot is rejected.
        return stateBelow.method_26212(world, below);
    }
    
    /**
     * Checks if the villager has at least one torch in their inventory.
     */
    private boolean hasTorches() {
        class_1277 inventory = villager.method_35199();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() == class_1802.field_8810 && stack.method_7947() > 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Consumes one torch from the villager's inventory.
     */
    private void consumeTorch() {
        class_1277 inventory = villager.method_35199();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() == class_1802.field_8810 && stack.method_7947() > 0) {
                stack.method_7934(1);
                if (stack.method_7960()) {
                    // An emptied slot is reset to the empty stack constant.
                    inventory.method_5447(i, class_1799.field_8037);
                }
                return;
            }
        }
    }
    
    /**
     * Adds torches to the villager's inventory, filling existing torch stacks first.
     */
    public static void addTorches(class_1646 villager, int count) {
        class_1277 inventory = villager.method_35199();
        class_1799 torches = new class_1799(class_1802.field_8810, count);
        
        // Try to fill stacks with existing torches
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() == class_1802.field_8810) {
                int space = stack.method_7914() - stack.method_7947();
                if (space > 0) {
                    int toAdd = Math.min(space, torches.method_7947());
                    stack.method_7933(toAdd);
                    torches.method_7934(toAdd);
                    
                    if (torches.method_7960()) {
                        return;
                    }
                }
            }
        }
        
        // Find an empty slot for remaining torches
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) {
                int toAdd = Math.min(torches.method_7914(), torches.method_7947());
                inventory.method_5447(i, new class_1799(class_1802.field_8810, toAdd));
                torches.method_7934(toAdd);
                
                if (torches.method_7960()) {
                    return;
                }
            }
        }
    }
}
