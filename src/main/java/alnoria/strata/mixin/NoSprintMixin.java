package alnoria.strata.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * Le sprint. Ce mixin annule {@link Entity#setSprinting(boolean)} quand un appel voudrait
 * activer le sprint pour un joueur dont la capacité est retirée. L'arrêt du sprint reste libre.
 */
@Mixin(Entity.class)
public abstract class NoSprintMixin {

  @Inject(method = "setSprinting(Z)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$bloquerSprint(boolean sprint, CallbackInfo ci) {
    // Calls with false pass through, so a sprint already in progress can always be stopped.
    if (!sprint) {
      return;
    }
    if ((Object) this instanceof Player joueur) {
      if (ActiveEra.isRemoved(joueur, Capability.SPRINT)) {
        RuleStatus.markFired("no_sprint");
        ci.cancel();
      }
    }
  }
}
