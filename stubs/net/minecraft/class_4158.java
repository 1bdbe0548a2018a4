package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's PointOfInterestType record: the block states that make the point. */
public record class_4158(Set<class_2680> blockStates, int ticketCount, int searchDistance) {
}
