package net.fabricmc.fabric.api.object.builder.v1.world.poi;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Stand-in for Fabric API's PointOfInterestHelper: registers a point of interest made of blocks' states. */
public final class PointOfInterestHelper {
    public static class_4158 register(class_2960 id, int ticketCount, int searchDistance, class_2248... blocks) {
        // Takes only each block's default state, unlike Fabric, which registers every state of
        // each block.
        Set<class_2680> states = Arrays.stream(blocks).map(class_2248::method_9564).collect(Collectors.toSet());
        return class_2378.method_39197(class_7923.field_41128, class_5321.method_29179(class_7924.field_41212, id),
                new class_4158(states, ticketCount, searchDistance));
    }
}
