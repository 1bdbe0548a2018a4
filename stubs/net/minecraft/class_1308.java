package net.minecraft;

/** Stand-in for Minecraft's MobEntity: an entity that moves by its navigation and acts by its goals. */
public abstract class class_1308 extends class_1297 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Navigation moves before the goals tick here, while the game's MobEntity ticks its goal
        // selector first and navigation after.
        navigation.tick();
        field_6201.tick();
    }
}
