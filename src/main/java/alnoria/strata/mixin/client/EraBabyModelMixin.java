package alnoria.strata.mixin.client;

import net.minecraft.client.model.AdultAndBabyModelPair;
import net.minecraft.client.model.Model;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.client.ClientEraState;
import alnoria.strata.client.EraBabyModels;

/**
 * Hors du présent, le modèle du petit est remplacé par l'équivalent d'époque associé au
 * modèle adulte, s'il en existe un. Sinon le modèle d'origine passe.
 */
@Mixin(AdultAndBabyModelPair.class)
public abstract class EraBabyModelMixin {

    @Inject(method = "getModel", at = @At("HEAD"), cancellable = true, require = 1)
    private void strata$bebeDEpoque(boolean bebe, CallbackInfoReturnable<Model<?>> cir) {
        // Only baby requests are swapped; the adult model is always returned unchanged.
        if (!bebe) {
            return;
        }
        // A null era id is not "present", so it is treated as a past era.
        if ("present".equals(ClientEraState.eraId())) {
            return;
        }
        // The era equivalent is looked up by this pair's adult model.
        Model<?> adulte = ((AdultAndBabyModelPair) (Object) this).adultModel();
        Model<?> dEpoque = EraBabyModels.pour(adulte);
        // Null means no equivalent, and the original getModel runs.
        if (dEpoque != null) {
            cir.setReturnValue(dEpoque);
        }
    }
}
