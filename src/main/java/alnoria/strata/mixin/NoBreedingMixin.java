package alnoria.strata.mixin;

import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import alnoria.strata.era.Capability;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/**
 * L'amour animal. {@link Animal#canFallInLove()} renvoie {@code false} —
 * aucun animal ne peut plus entrer en mode reproduction, donc aucun ne peut plus être apparié.
 */
@Mixin(Animal.class)
public abstract class NoBreedingMixin {

  @Inject(method = "canFallInLove", at = @At("HEAD"), cancellable = true, require = 0)
  private void strata$pasDeReproduction(CallbackInfoReturnable<Boolean> cir) {
    Animal animal = (Animal) (Object) this;
    // The check uses the animal's level, not a player, so the rule covers every animal in that
    // world.
    if (ActiveEra.isRemovedIn(animal.level(), Capability.BREEDING)) {
      RuleStatus.markFired("no_breeding");
      // False is returned before the original body runs, so the vanilla conditions are never
      // evaluated.
      cir.setReturnValue(false);
    }
  }
}
