/*
 * Makes LivingEntity.isBlocking return false for a player whose shield capability ActiveEra
 * reports removed, answering before the normal check runs; non-players and players keeping the
 * capability get the usual result.
 */
package alnoria.strata.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * Le bouclier. {@link LivingEntity#isBlocking()} renvoie {@code false} pour le joueur quand le
 * bouclier est retiré.
 */
@Mixin(LivingEntity.class)
public abstract class NoShieldMixin {

  @Inject(method = "isBlocking()Z", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$pasDeBlocage(CallbackInfoReturnable<Boolean> cir) {
    // Injecting into LivingEntity reaches every living entity, so the pattern match confines the
    // override to players.
    if ((Object) this instanceof Player joueur) {
      if (ActiveEra.isRemoved(joueur, Capability.SHIELD)) {
        RuleStatus.markFired("no_shield");
        cir.setReturnValue(false);
      }
    }
  }
}
