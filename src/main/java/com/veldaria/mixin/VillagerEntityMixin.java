package com.veldaria.mixin;

import com.veldaria.entity.ai.MinerPickupTorchGoal;
import com.veldaria.entity.ai.MinerPlaceTorchGoal;
import com.veldaria.registry.ModVillagerProfessions;

import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_3850;
import net.minecraft.class_3988;
import net.minecraft.class_9306;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to modify villager behavior,
 * manages the miner torch goals and adds torches to miners when they accept emerald trades
 */
@Mixin(class_1646.class)
public abstract class VillagerEntityMixin extends class_3988 {

    /**
     * Non-null exactly while the goal is registered in this villager's goal selector; null means
     * it must be added again on the next tick.
     */
    @Unique
    private MinerPlaceTorchGoal veldaRia$placeGoal;

    @Unique
    private MinerPickupTorchGoal veldaRia$pickupGoal;

    /**
     * Needed only so the mixin compiles against the superclass constructor; Mixin never runs it as
     * a real constructor.
     */
    public VillagerEntityMixin(class_1299<? extends class_3988> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Shadow
    public abstract class_3850 method_7231();

    /**
     * Monitor profession changes and add/remove the torch placement and pickup goals
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void veldaRia$updateMinerGoals(CallbackInfo ci) {
        // Cast through Object because the compiler sees the mixin class, not the target, as the
        // type of this.
        class_1646 villager = (class_1646) (Object) this;
        // Checked every tick, so a profession change takes effect within one tick with no separate
        // change hook.
        boolean isMiner = this.method_7231().comp_3521()
                .method_40225(ModVillagerProfessions.MINER_KEY);

        if (isMiner) {
            // Add torch placement goal if not already present
            if (this.veldaRia$placeGoal == null) {
                this.veldaRia$placeGoal = new MinerPlaceTorchGoal(villager);
                // Priority 5 is a larger number than the pickup goal's 4, so picking torches up is
                // ranked ahead of placing them.
                this.field_6201.method_6277(5, this.veldaRia$placeGoal);
            }

            // Add pickup goal if not already present
            if (this.veldaRia$pickupGoal == null) {
                this.veldaRia$pickupGoal = new MinerPickupTorchGoal(villager);
                // Priority 4 sits ahead of the placement goal at 5 in the same selector.
                this.field_6201.method_6277(4, this.veldaRia$pickupGoal);
            }
        } else {
            // Remove both goals if no longer a miner
            if (this.veldaRia$placeGoal != null) {
                // The field is cleared after removal so that a villager who becomes a miner again
                // gets fresh goal instances instead of a stale reference.
                this.field_6201.method_6280(this.veldaRia$placeGoal);
                this.veldaRia$placeGoal = null;
            }
            if (this.veldaRia$pickupGoal != null) {
                this.field_6201.method_6280(this.veldaRia$pickupGoal);
                this.veldaRia$pickupGoal = null;
            }
        }
    }

    /**
     * Inject at HEAD to give miners torches for the emeralds paid in a trade
     */
    @Inject(method = "method_18008", at = @At("HEAD"))
    private void veldaRia$addTorchesForEmeralds(class_1914 offer, CallbackInfo ci) {
        // Only trigger for miners
        if (!this.method_7231().comp_3521().method_40225(ModVillagerProfessions.MINER_KEY)) {
            // Non-miners return before anything is read from the offer, so other professions are
            // untouched.
            return;
        }

        class_1646 villager = (class_1646) (Object) this;

        // Calculate emeralds involved in this trade
        int emeraldsFirstSlot = 0;
        // Only an emerald in the slot is counted; any other first-slot item contributes zero.
        if (offer.method_8246().method_7909() == class_1802.field_8687) {
            emeraldsFirstSlot = offer.method_8246().method_7947();
        }

        int emeraldsSecondSlot = 0;
        // The second slot is optional, so an empty Optional counts as zero emeralds.
        if (offer.method_57557().isPresent()) {
            class_9306 secondItem = offer.method_57557().get();
            if (secondItem.comp_2427().method_7909() == class_1802.field_8687) {
                emeraldsSecondSlot = secondItem.comp_2427().method_7947();
            }
        }

        // Calculate torches needed based on total emeralds
        int totalEmeralds = emeraldsFirstSlot + emeraldsSecondSlot;
        // Trades with no emeralds in either slot add nothing; for example 3 in the first slot plus
        // 2 in the second passes 5 to addTorches.
        if (totalEmeralds > 0) {
            MinerPlaceTorchGoal.addTorches(villager, totalEmeralds);
        }
    }

}
