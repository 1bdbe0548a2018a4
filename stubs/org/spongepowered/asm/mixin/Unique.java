package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Mixin's @Unique annotation, read from the class bytes by MixinAgent. */
@Retention(RetentionPolicy.CLASS)
public @interface Unique {
}
