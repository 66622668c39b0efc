package alnoria.strata.mixin.client;

import java.util.Map;

import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.block.FluidStateModelSet;
import net.minecraft.client.resources.model.sprite.MaterialBaker;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.client.ClientEraState;
import alnoria.strata.client.EraFluids;

/**
 * Les modèles de fluide d'époque sont cuits en même temps que ceux du présent
 * ({@link EraFluids#cuire}), puis {@code get} renvoie l'équivalent d'époque quand il en
 * existe un pour l'époque courante.
 */
@Mixin(FluidStateModelSet.class)
public abstract class EraFluidMixin {

    /**
     * Runs at RETURN, after the present-day models are baked, so era fluids share the same baker.
     * The returned map is left untouched.
     */
    @Inject(method = "bake", at = @At("RETURN"), require = 1)
    private static void strata$cuireLesFluidesDEpoque(MaterialBaker baker,
            CallbackInfoReturnable<Map<Fluid, FluidModel>> cir) {
        EraFluids.cuire(baker);
    }

    @Inject(method = "get", at = @At("HEAD"), cancellable = true, require = 1)
    private void strata$fluideDEpoque(FluidState etat, CallbackInfoReturnable<FluidModel> cir) {
        // Looked up per call by the current era id and fluid type. Null lets the original get run,
        // so fluids without an era equivalent keep their present-day model.
        FluidModel modele = EraFluids.pour(ClientEraState.eraId(), etat.getType());
        if (modele != null) {
            cir.setReturnValue(modele);
        }
    }
}
