package alnoria.strata.mixin.client;

import java.util.Set;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.Strata;
import alnoria.strata.client.ClientEraState;

/**
 * Un son que l'époque courante déclare muet n'est pas joué : {@code play} répond
 * {@code STARTED_SILENTLY} sans ouvrir de canal. Rien ne change tant que la liste des sons
 * muets de l'époque est vide.
 */
@Mixin(SoundEngine.class)
public abstract class EraMutedSoundsMixin {

    @Inject(method = "play", at = @At("HEAD"), cancellable = true, require = 0)
    private void strata$couperLesSonsHorsEpoque(SoundInstance son,
            CallbackInfoReturnable<SoundEngine.PlayResult> cir) {
        // The set is fetched on every play call, so a change of era takes effect on the next
        // sound.
        Set<String> muets = Strata.eras().effectiveMutedSounds(ClientEraState.eraId());
        // Returns early in the usual case, so the sound identifier is not converted to a string.
        if (muets.isEmpty()) {
            return;
        }
        // Matched against the full "namespace:path" form of the identifier.
        if (muets.contains(son.getIdentifier().toString())) {
            // The caller sees a started sound, but no channel is opened.
            cir.setReturnValue(SoundEngine.PlayResult.STARTED_SILENTLY);
        }
    }
}
