package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock, with its Settings. */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Stand-in for AbstractBlock.Settings: what a block is made of. */
    public static final class class_2251 {
        float hardness;
        class_2498 sounds;
        boolean toolRequired;
        class_5321<class_2248> key;
        boolean air;
        boolean solid = true;
        int luminance;

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Sets hardness only; Minecraft's strength(float) also sets blast resistance to that
         * value.
         */
        public class_2251 method_9632(float strength) {
            this.hardness = strength;
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            this.sounds = soundGroup;
            return this;
        }

        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        /** Air: replaceable and not solid. */
        public class_2251 air() {
            this.air = true;
            this.solid = false;
            return this;
        }

        /** Not a solid full cube. */
        public class_2251 nonSolid() {
            this.solid = false;
            return this;
        }

        /**
         * Takes a fixed level; Minecraft's luminance takes a function of the block state.
         */
        public class_2251 luminance(int light) {
            this.luminance = light;
            return this;
        }
    }
}
