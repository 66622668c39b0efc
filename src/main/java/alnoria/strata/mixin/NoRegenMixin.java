/*
 * Cancels LivingEntity.heal before any healing is applied, only when the entity is a Player and
 * ActiveEra reports the regen capability removed for them; other entities and players in eras with
 * regen heal as usual.
 */
package alnoria.strata.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * La régénération. Annule tout soin appliqué au joueur via {@link LivingEntity#heal(float)}.
 */
@Mixin(LivingEntity.class)
public abstract class NoRegenMixin {

  @Inject(method = "heal(F)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$pasDeSoin(float montant, CallbackInfo ci) {
    // The mixin targets every living entity, so this check limits the rule to players.
    if ((Object) this instanceof Player joueur) {
      if (ActiveEra.isRemoved(joueur, Capability.REGEN)) {
        RuleStatus.markFired("no_regen");
        ci.cancel();
      }
    }
  }
}
