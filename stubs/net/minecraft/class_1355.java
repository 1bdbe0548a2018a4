package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's GoalSelector: runs a mob's goals by priority, one goal for each control. */
public class class_1355 {
    private final Map<class_1352, Integer> priorities = new LinkedHashMap<>();
    private final Set<class_1352> running = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        priorities.put(goal, priority);
    }

    public void method_6280(class_1352 goal) {
        if (running.remove(goal)) {
            goal.method_6270();
        }
        priorities.remove(goal);
    }

    /** The goals, lowest priority number first. */
    public List<class_1352> goals() {
        List<class_1352> goals = new ArrayList<>(priorities.keySet());
        goals.sort(Comparator.comparing(priorities::get));
        return goals;
    }

    public void tick() {
        for (class_1352 goal : new ArrayList<>(running)) {
            if (!goal.method_6266()) {
                running.remove(goal);
                goal.method_6270();
            }
        }
        for (class_1352 goal : goals()) {
            // A goal starts only if no running goal shares a control; Minecraft's selector instead
            // lets a lower-numbered goal take controls from a running goal that can stop.
            if (!running.contains(goal) && running.stream()
                    .allMatch(other -> Collections.disjoint(other.getControls(), goal.getControls())) && goal.method_6264()) {
                running.add(goal);
                goal.method_6269();
            }
        }
        for (class_1352 goal : new ArrayList<>(running)) {
            goal.method_6268();
        }
    }
}
