/*
 * Cancels the server's handling of a player action packet when it carries the swap-with-offhand
 * action and ActiveEra reports the offhand capability removed for the connection's player. The
 * check runs before the normal handler, so cancelling drops the swap entirely, while every other
 * action falls through untouched.
 */
package alnoria.strata.mixin;

import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * Bloque côté serveur l'échange avec la main secondaire (touche F). Seule l'action d'échange
 * est annulée ; les autres actions du paquet restent libres.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public abstract class NoOffhandMixin {
  @Shadow public ServerPlayer player;

  @Inject(method = "handlePlayerAction", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$pasDEchangeDeMains(ServerboundPlayerActionPacket paquet, CallbackInfo ci) {
    if (paquet.getAction() != ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND) {
      return;
    }
    // The null guard skips the rule when the listener has no player yet, letting the swap proceed.
    if (player != null && ActiveEra.isRemoved(player, Capability.OFFHAND)) {
      RuleStatus.markFired("no_offhand");
      ci.cancel();
    }
  }
}
