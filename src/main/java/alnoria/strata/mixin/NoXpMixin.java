package alnoria.strata.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * L'expérience. On intercepte {@link Player#giveExperiencePoints(int)} : quand la cap est
 * retirée pour ce joueur, on annule l'appel — l'XP ne s'accumule pas.
 */
@Mixin(Player.class)
public abstract class NoXpMixin {

  /**
   * Cancelling at HEAD discards the points whatever their sign, so this call cannot raise or lower
   * XP while the capability is removed.
   */
  @Inject(method = "giveExperiencePoints(I)V", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$pasDXp(int points, CallbackInfo ci) {
    Player self = (Player) (Object) this;
    // The check is made per player, not per level as for breeding.
    if (ActiveEra.isRemoved(self, Capability.XP)) {
      RuleStatus.markFired("no_xp");
      ci.cancel();
    }
  }
}
