package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Mixin's @Shadow annotation, read from the class bytes by MixinAgent. */
@Retention(RetentionPolicy.CLASS)
public @interface Shadow {
}
