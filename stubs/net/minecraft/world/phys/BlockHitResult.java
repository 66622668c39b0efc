// Stand-in for Minecraft's BlockHitResult (not served here): plain behaviour for running Strata.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Le bloc visé (sa face du dessus). */
public class BlockHitResult {
	private final BlockPos pos;

	public BlockHitResult(BlockPos pos) {
		this.pos = pos;
	}

	public BlockPos getBlockPos() {
		return pos;
	}
}
