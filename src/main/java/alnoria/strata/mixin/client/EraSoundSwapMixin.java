/*
 * Resolves client sound lookups through era substitutes: each requested identifier is checked
 * against the current era, and if a substitute exists its sound events are returned instead of the
 * original's.
 */
package alnoria.strata.mixin.client;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.client.ClientEraState;
import alnoria.strata.client.EraSounds;

/**
 * Un son demandé est résolu sous l'identifiant de substitution que l'époque courante lui
 * associe ; sans substitut, l'original passe.
 */
@Mixin(SoundManager.class)
public abstract class EraSoundSwapMixin {

    /**
     * With require = 0, a missing target method skips this hook instead of failing the mixin load.
     */
    @Inject(method = "getSoundEvent", at = @At("HEAD"), cancellable = true, require = 0)
    private void strata$sonDEpoque(Identifier identifiant,
            CallbackInfoReturnable<WeighedSoundEvents> cir) {
        Identifier substitut = EraSounds.substitut(ClientEraState.eraId(), identifiant);
        if (substitut != null) {
            // The nested call runs through this same hook, so a substitute that has its own
            // substitute is resolved again.
            cir.setReturnValue(((SoundManager) (Object) this).getSoundEvent(substitut));
        }
    }
}
