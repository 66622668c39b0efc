/*
 * Injects at the start of Player.canEat so that, when ActiveEra reports the hunger capability
 * removed for this player, the method answers true without running its own body; otherwise the
 * usual check proceeds unchanged.
 */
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
 * Si la faim est retirée, le joueur peut toujours manger.
 */
@Mixin(Player.class)
public abstract class CanAlwaysEatMixin {
  @Inject(method = "canEat(Z)Z", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$toujoursPouvoirManger(boolean ignorerSatiete, CallbackInfoReturnable<Boolean> cir) {
    Player self = (Player) (Object) this;
    if (ActiveEra.isRemoved(self, Capability.HUNGER)) {
      RuleStatus.markFired("can_always_eat");
      // Setting a return value on a cancellable callback skips the original body, so the satiety
      // flag passed in is ignored.
      cir.setReturnValue(true);
    }
  }
}
