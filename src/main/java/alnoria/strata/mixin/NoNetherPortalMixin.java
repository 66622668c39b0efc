package alnoria.strata.mixin;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.portal.PortalShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Portail du Nether. Dans une dimension de l'espace de noms "strata", il ne peut pas être
 * allumé — la recherche d'une forme de portail vide renvoie donc toujours {@code empty}.
 */
@Mixin(PortalShape.class)
public abstract class NoNetherPortalMixin {

  /**
   * Unlike the other mixins here, require = 1 makes loading fail if findEmptyPortalShape cannot be
   * matched.
   */
  @Inject(method = "findEmptyPortalShape", at = @At("HEAD"), cancellable = true, require = 1)
  private static void strata$pasDePortailDansLesStrates(LevelAccessor niveau, BlockPos pos, Direction.Axis axe,
      CallbackInfoReturnable<Optional<PortalShape>> cir) {
    // A LevelAccessor that is not a Level has no dimension to test, so the vanilla search runs
    // unchanged.
    if (!(niveau instanceof Level monde)) {
      return;
    }
    // Only the namespace is compared, so every "strata" dimension is covered and no era capability
    // is consulted.
    if (monde.dimension().identifier().getNamespace().equals("strata")) {
      cir.setReturnValue(Optional.empty());
    }
  }
}
