package alnoria.strata.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.client.EraModels;

/**
 * Dans une dimension {@code strata}, le modèle d'un bloc est remplacé par celui de l'état
 * porteur que l'époque (le chemin de la dimension) lui associe : le bloc change de visage
 * sans changer d'identité. Sans porteur, le modèle du présent passe.
 */
@Mixin(BlockStateModelSet.class)
public abstract class EraModelSwapMixin {

    /**
     * With require = 0, a missing target does not stop loading; block models are simply never
     * swapped.
     */
    @Inject(method = "get", at = @At("HEAD"), cancellable = true, require = 0)
    private void strata$modeleDEpoque(BlockState etat, CallbackInfoReturnable<BlockStateModel> cir) {
        Minecraft mc = Minecraft.getInstance();
        // With no level loaded, the present-day model is used.
        if (mc.level == null) {
            return;
        }
        // The namespace picks out strata dimensions, and the path is the era key passed to
        // EraModels.
        Identifier id = mc.level.dimension().identifier();
        if (!id.getNamespace().equals("strata")) {
            return;
        }
        BlockState porteur = EraModels.etatPour(id.getPath(), etat.getBlock());
        if (porteur == null) {
            return;
        }
        BlockStateModelSet self = (BlockStateModelSet) (Object) this;
        // This nested get runs through this injection again. The carrier's own block is therefore
        // also looked up for this era.
        cir.setReturnValue(self.get(porteur));
    }
}
