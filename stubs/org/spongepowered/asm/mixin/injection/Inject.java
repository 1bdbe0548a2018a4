package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Mixin's @Inject annotation, read from the class bytes by MixinAgent. */
@Retention(RetentionPolicy.CLASS)
public @interface Inject {
    /**
     * No default, unlike Mixin's.
     */
    String[] method();

    At[] at();
}
