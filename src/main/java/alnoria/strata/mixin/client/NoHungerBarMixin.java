package alnoria.strata.mixin.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnoria.strata.client.ClientEraState;
import alnoria.strata.era.Capability;
import alnoria.strata.rules.RuleStatus;

/**
 * On ne dessine pas la barre de faim quand l'époque retire la faim, et la règle
 * {@code hud_no_hunger} est alors marquée comme déclenchée.
 */
@Mixin(Gui.class)
public abstract class NoHungerBarMixin {

    /**
     * With require = 0, a missing target leaves the hunger bar always drawn.
     */
    @Inject(method = "extractFood", at = @At("HEAD"), cancellable = true, require = 0)
    private void strata$pasDeBarreDeFaim(GuiGraphicsExtractor g, Player joueur, int x, int y,
            CallbackInfo ci) {
        // markFired is called on every frame in which the bar is hidden, not just once.
        if (ClientEraState.removed().contains(Capability.HUNGER)) {
            RuleStatus.markFired("hud_no_hunger");
            ci.cancel();
        }
    }
}
