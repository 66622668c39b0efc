// Stand-in for Minecraft's UntintedParticleLeavesBlock (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class UntintedParticleLeavesBlock extends Block {
	private final Identifier particule;

	public UntintedParticleLeavesBlock(BlockBehaviour.Properties proprietes) {
		this(Identifier.withDefaultNamespace("cherry_leaves"), proprietes);
	}

	public UntintedParticleLeavesBlock(Identifier particule, BlockBehaviour.Properties proprietes) {
		super(proprietes);
		this.particule = particule;
	}

	/** Une feuille qui tombe, à un point au hasard sous le bloc. */
	public void spawnFallingLeavesParticle(Level niveau, BlockPos pos, RandomSource alea) {
		niveau.addParticle(particule, pos.getX() + alea.nextDouble(), pos.getY() - 0.05, pos.getZ() + alea.nextDouble());
	}
}
