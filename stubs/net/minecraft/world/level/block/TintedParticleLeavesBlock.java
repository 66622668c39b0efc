// Stand-in for Minecraft's TintedParticleLeavesBlock (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TintedParticleLeavesBlock extends Block {
	private static final Identifier PARTICULE = Identifier.withDefaultNamespace("tinted_leaves");

	public TintedParticleLeavesBlock(BlockBehaviour.Properties proprietes) {
		super(proprietes);
	}

	/** Une feuille qui tombe, à un point au hasard sous le bloc. */
	public void spawnFallingLeavesParticle(Level niveau, BlockPos pos, RandomSource alea) {
		niveau.addParticle(PARTICULE, pos.getX() + alea.nextDouble(), pos.getY() - 0.05, pos.getZ() + alea.nextDouble());
	}
}
