package com.veldaria.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

/**
 * Miner Workstation block - workplace for Miner villagers.
 * Simple decorative block for villager workstation.
 */
public class MinerWorkstationBlock extends class_2248 {
    /**
     * Same settings as LumberjackWorkstationBlock except the sound. The key must be supplied by
     * the caller.
     */
    public MinerWorkstationBlock(class_5321<class_2248> key) {
        super(class_4970.class_2251.method_9637()
                .method_9632(2.5f)
                .method_9626(class_2498.field_11544)
                .method_29292()
                .method_63500(key));
    }
}
