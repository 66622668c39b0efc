// Stand-in for Minecraft's LevelAccessor (not served here): plain behaviour for running Strata.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelAccessor {
	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState etat, int drapeaux);

	int getMinY();

	int getMaxY();

	int getSeaLevel();

	int getHeight(Heightmap.Types type, int x, int z);
}
