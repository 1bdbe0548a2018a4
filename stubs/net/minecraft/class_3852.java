package net.minecraft;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;

/** Stand-in for Minecraft's VillagerProfession record. */
public record class_3852(class_2561 comp_818, Predicate<class_6880<class_4158>> comp_819,
                         Predicate<class_6880<class_4158>> comp_820, ImmutableSet<class_1792> gatherableItems,
                         ImmutableSet<class_2248> secondaryJobSites, class_3414 workSound) {
}
