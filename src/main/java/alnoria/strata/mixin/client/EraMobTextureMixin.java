package alnoria.strata.mixin.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.client.ClientEraState;
import alnoria.strata.client.EraMobs;

/**
 * Hors du présent, la texture d'un mob est remplacée par celle que l'époque courante lui
 * associe (EraMobs) ; sans texture d'époque, l'originale passe.
 */
@Mixin(TextureManager.class)
public abstract class EraMobTextureMixin {

    @Inject(method = "getTexture", at = @At("HEAD"), cancellable = true, require = 0)
    private void strata$textureDEpoque(Identifier identifiant, CallbackInfoReturnable<AbstractTexture> cir) {
        // The present has no table in era_mobs.json, so pour returns null there.
        Identifier dEpoque = EraMobs.pour(ClientEraState.eraId(), identifiant);
        if (dEpoque != null) {
            cir.setReturnValue(((TextureManager) (Object) this).getTexture(dEpoque));
        }
    }
}
