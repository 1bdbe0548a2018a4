package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's CallbackInfo: handed to each injected handler. */
public class CallbackInfo {
}
