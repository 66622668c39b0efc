/*
 * Stops falling-leaf particles from both tinted and untinted leaf blocks in any dimension whose
 * namespace is "strata"; other dimensions keep vanilla behaviour.
 */
package alnoria.strata.mixin.client;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pas de particules de feuilles qui tombent dans les dimensions {@code strata}.
 */
@Mixin({ TintedParticleLeavesBlock.class, UntintedParticleLeavesBlock.class })
public abstract class NoFallingLeavesMixin {

    // With require = 0, a leaf class lacking this method is skipped rather than breaking the
    // mixin.
    @Inject(method = "spawnFallingLeavesParticle", at = @At("HEAD"), cancellable = true, require = 0)
    private void strata$pasDeFeuillesQuiTombent(Level niveau, BlockPos pos, RandomSource alea,
            CallbackInfo ci) {
        // Only the namespace is checked, so every strata dimension is covered whatever its era,
        // using the level passed in.
        if (niveau.dimension().identifier().getNamespace().equals("strata")) {
            ci.cancel();
        }
    }
}
