package net.minecraft;

/**
 * Stand-in for Minecraft's EntityNavigation: moves the mob straight at its target, some blocks per tick. A solid block
 * in the way ends the path there, as a path that cannot reach its target ends short.
 */
public class class_1408 {
    private final class_1308 mob;
    private class_1297 targetEntity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private boolean following;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always true; Minecraft's version returns false when no path to the target is found.
     */
    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.speed = speed;
        this.following = true;
        return true;
    }

    /**
     * Also true here even where the game would find no path.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.following = true;
        return true;
    }

    public void method_6340() {
        following = false;
        targetEntity = null;
    }

    public boolean method_23966() {
        return following;
    }

    public void tick() {
        if (!following) {
            return;
        }
        if (targetEntity != null) {
            targetX = targetEntity.getX();
            targetY = targetEntity.getY();
            targetZ = targetEntity.getZ();
        }
        double distance = Math.sqrt(mob.method_5649(targetX, targetY, targetZ));
        if (distance <= speed) {
            mob.setPosition(targetX, targetY, targetZ);
            following = false;
        } else {
            double step = speed / distance;
            double x = mob.getX() + (targetX - mob.getX()) * step;
            double y = mob.getY() + (targetY - mob.getY()) * step;
            double z = mob.getZ() + (targetZ - mob.getZ()) * step;
            class_2338 next = class_2338.ofFloored(x, y, z);
            if (mob.method_73183().method_8320(next).method_26212(mob.method_73183(), next)) {
                following = false;
                return;
            }
            mob.setPosition(x, y, z);
        }
    }
}
