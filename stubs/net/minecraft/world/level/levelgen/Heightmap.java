// Stand-in for Minecraft's Heightmap (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
	private Heightmap() {
	}

	public enum Types {
		WORLD_SURFACE_WG(etat -> !etat.isAir()),
		/**
		 * Counts any non-air block except these leaves, where Minecraft counts only
		 * motion-blocking or fluid-holding blocks.
		 */
		MOTION_BLOCKING_NO_LEAVES(etat -> !etat.isAir() && !(etat.getBlock() instanceof TintedParticleLeavesBlock)
				&& !(etat.getBlock() instanceof UntintedParticleLeavesBlock));

		private final Predicate<BlockState> compte;

		Types(Predicate<BlockState> compte) {
			this.compte = compte;
		}

		public Predicate<BlockState> isOpaque() {
			return compte;
		}
	}
}
