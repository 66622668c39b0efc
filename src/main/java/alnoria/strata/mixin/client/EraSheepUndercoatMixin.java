package alnoria.strata.mixin.client;

import net.minecraft.client.renderer.entity.layers.SheepWoolUndercoatLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnoria.strata.Strata;
import alnoria.strata.client.ClientEraState;

/**
 * La sous-couche de laine du mouton n'est rendue que dans le présent ; hors du présent,
 * le calque est sauté. Le premier passage est signalé une fois dans le journal.
 */
@Mixin(SheepWoolUndercoatLayer.class)
public abstract class EraSheepUndercoatMixin {

    /**
     * Static, so it is shared by every layer instance and set at most once per class load.
     */
    private static boolean strata$signale = false;

    @Inject(method = "submit", at = @At("HEAD"), cancellable = true, require = 1)
    private void strata$sansSousCouche(CallbackInfo ci) {
        // Logging happens on the first submit, whatever the era.
        if (!strata$signale) {
            strata$signale = true;
            Strata.LOGGER.info("[strata] sous-couche de laine pilotée par l'époque");
        }
        // A null era id also cancels, because only exactly "present" draws the undercoat.
        if (!"present".equals(ClientEraState.eraId())) {
            ci.cancel();
        }
    }
}
