package com.veldaria.entity.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;

/**
 * Goal that allows Miner villagers to pick up dropped torches from the world.
 * Searches within 8 blocks for torch item entities and collects them into the villager's inventory.
 */
public class MinerPickupTorchGoal extends class_1352 {
    /**
     * The villager's bounding box grows by 8 on every side, so the search covers a box. Its
     * corners reach further than 8 blocks.
     */
    private static final double PICKUP_RANGE = 8.0;
    /**
     * Set only after a successful pickup. It counts down once per start check, so it lasts about
     * 20 calls.
     */
    private static final int COOLDOWN_TICKS = 20;
    
    private final class_1646 villager;
    private int cooldown;
    private class_1542 targetItem;
    
    public MinerPickupTorchGoal(class_1646 villager) {
        this.villager = villager;
        this.cooldown = 0;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }
    
    @Override
    public boolean method_6264() {
        // Check cooldown
        if (cooldown > 0) {
            // While the cooldown runs, the goal never starts, so no search is made.
            cooldown--;
            return false;
        }
        
        // Check if villager has inventory space
        if (!hasInventorySpace()) {
            return false;
        }
        
        // Find nearby torch items
        targetItem = findNearbyTorchItem();
        return targetItem != null && targetItem.method_5805();
    }
    
    @Override
    public boolean method_6266() {
        return targetItem != null && targetItem.method_5805() && hasInventorySpace();
    }
    
    @Override
    public void method_6269() {
        if (targetItem != null) {
            villager.method_5942().method_6335(targetItem, 1.0D);
        }
    }
    
    @Override
    public void method_6268() {
        if (targetItem == null || !targetItem.method_5805()) {
            return;
        }
        
        // Check if villager is close enough to pick up the item
        if (villager.method_5858(targetItem) <= 2.0D) {
            // Try to pick up the item
            class_1799 itemStack = targetItem.method_6983();
            if (itemStack.method_7909() == class_1802.field_8810) {
                // A copy is passed so addToInventory can shrink it freely. The ground stack loses
                // only what was added: 10 on the ground with room for 6 leaves 4.
                int itemsPickedUp = addToInventory(itemStack.method_7972());
                if (itemsPickedUp > 0) {
                    // Remove picked up items from the entity
                    if (itemsPickedUp >= itemStack.method_7947()) {
                        targetItem.method_31472();
                    } else {
                        itemStack.method_7934(itemsPickedUp);
                    }
                    
                    // Set cooldown after successful pickup
                    cooldown = COOLDOWN_TICKS;
                }
            }
            // Cleared even when nothing was picked up. This ends the goal through method_6266 and
            // stops the path.
            targetItem = null;
            villager.method_5942().method_6340();
        }
    }
    
    @Override
    public void method_6270() {
        targetItem = null;
        villager.method_5942().method_6340();
    }
    
    /**
     * Searches for torch item entities within the pickup range.
     */
    private class_1542 findNearbyTorchItem() {
        class_238 searchBox = villager.method_5829().method_1014(PICKUP_RANGE);
        List<class_1542> items = villager.method_73183().method_8390(
            class_1542.class,
            searchBox,
            item -> item.method_5805() && item.method_6983().method_7909() == class_1802.field_8810
        );
        
        // Return the closest torch item
        class_1542 closest = null;
        double closestDistance = Double.MAX_VALUE;
        
        for (class_1542 item : items) {
            double distance = villager.method_5858(item);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = item;
            }
        }
        
        return closest;
    }
    
    /**
     * Checks if the villager has space in their inventory for more items.
     */
    private boolean hasInventorySpace() {
        class_1277 inventory = villager.method_35199();
        
        // Check if there's any empty slot or space in existing torch stacks
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            // A torch stack below its maximum, or any empty slot, counts as space. Slots holding
            // other items never do.
            if (stack.method_7909() == class_1802.field_8810 && stack.method_7947() < stack.method_7914()) {
                return true;
            }
            if (stack.method_7960()) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Adds items to the villager's inventory, stacking with existing items when possible.
     * Returns the number of items actually added.
     */
    private int addToInventory(class_1799 torches) {
        class_1277 inventory = villager.method_35199();
        // The result is the count consumed from this copy.
        int originalCount = torches.method_7947();
        
        // First try to add to existing torch stacks
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() == class_1802.field_8810) {
                int space = stack.method_7914() - stack.method_7947();
                if (space > 0) {
                    int toAdd = Math.min(space, torches.method_7947());
                    stack.method_7933(toAdd);
                    torches.method_7934(toAdd);
                    
                    if (torches.method_7960()) {
                        return originalCount;
                    }
                }
            }
        }
        
        // Then try to find empty slots
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) {
                // Each empty slot takes at most one maximum-size stack. 100 torches with a maximum
                // of 64 fill one slot with 64 and the next with 36.
                int toAdd = Math.min(torches.method_7914(), torches.method_7947());
                inventory.method_5447(i, new class_1799(class_1802.field_8810, toAdd));
                torches.method_7934(toAdd);
                
                if (torches.method_7960()) {
                    return originalCount;
                }
            }
        }
        
        // Partial add: 20 torches with room for 12 returns 12 and leaves 8 unplaced.
        return originalCount - torches.method_7947();
    }
}
