package alnoria.strata.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * Refroidissement de l'attaque. Force le ratio de puissance de frappe à 1.0
 * (frappe toujours "à pleine charge"), neutralisant l'effet du cooldown.
 */
@Mixin(Player.class)
public abstract class NoAttackCooldownMixin {

  /**
   * A forced return at HEAD replaces the whole computation, so partialTick never matters while the
   * capability is removed.
   */
  @Inject(method = "getAttackStrengthScale(F)F", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$attaqueToujoursPleine(float partialTick, CallbackInfoReturnable<Float> cir) {
    Player self = (Player) (Object) this;
    if (ActiveEra.isRemoved(self, Capability.ATTACK_COOLDOWN)) {
      RuleStatus.markFired("no_attack_cooldown");
      // 1.0f is the top of the ratio, a fully charged strike.
      cir.setReturnValue(1.0f);
    }
  }
}
