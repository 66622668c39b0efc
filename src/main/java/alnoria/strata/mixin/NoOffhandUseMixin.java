/*
 * Adds two head injections on the server game mode, one for using an item in the air and one for
 * using it on a block. Each returns FAIL before the normal logic runs when the hand is the offhand
 * and ActiveEra reports the offhand capability removed, and main-hand use is never touched. Both
 * record the same rule name as the swap blocker.
 */
package alnoria.strata.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * Bloque l'utilisation de la main secondaire. On annule {@code useItem}/{@code useItemOn} quand
 * l'item est tenu en {@link InteractionHand#OFF_HAND} et que la main secondaire est retirée.
 */
@Mixin(ServerPlayerGameMode.class)
public abstract class NoOffhandUseMixin {

  @Inject(method = "useItem", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$mainGaucheInutilisable(ServerPlayer joueur, Level niveau, ItemStack pile,
      InteractionHand main, CallbackInfoReturnable<InteractionResult> cir) {
    // Main-hand use returns early, so the era lookup only happens for offhand calls.
    if (main != InteractionHand.OFF_HAND) {
      return;
    }
    if (ActiveEra.isRemoved(joueur, Capability.OFFHAND)) {
      RuleStatus.markFired("no_offhand");
      cir.setReturnValue(InteractionResult.FAIL);
    }
  }

  /**
   * Mirrors useItem for block targets; without it, offhand items could still be used on blocks.
   */
  @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$mainGaucheInutilisableSurBloc(ServerPlayer joueur, Level niveau, ItemStack pile,
      InteractionHand main, BlockHitResult coup, CallbackInfoReturnable<InteractionResult> cir) {
    if (main != InteractionHand.OFF_HAND) {
      return;
    }
    if (ActiveEra.isRemoved(joueur, Capability.OFFHAND)) {
      RuleStatus.markFired("no_offhand");
      cir.setReturnValue(InteractionResult.FAIL);
    }
  }
}
