package com.veldaria.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

/**
 * Lumberjack Workstation block - workplace for Lumberjack villagers.
 * Simple decorative block for villager workstation.
 */
public class LumberjackWorkstationBlock extends class_2248 {
    /**
     * The registry key is passed into the settings. Hardness 2.5 matches MinerWorkstationBlock;
     * only the sound differs.
     */
    public LumberjackWorkstationBlock(class_5321<class_2248> key) {
        super(class_4970.class_2251.method_9637()
                .method_9632(2.5f)
                .method_9626(class_2498.field_11547)
                .method_29292()
                .method_63500(key));
    }
}
