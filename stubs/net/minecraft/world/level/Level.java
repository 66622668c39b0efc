// Stand-in for Minecraft's Level (not served here): plain behaviour for running Strata.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

/** Un monde : des états de bloc par position (de l'air ailleurs). */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

	private final ResourceKey<Level> dimension;
	private final DimensionType type;
	private final Map<Long, BlockState> blocs = new HashMap<>();
	private final List<Identifier> particules = new ArrayList<>();
	private final RandomSource alea;

	protected Level(ResourceKey<Level> dimension, DimensionType type) {
		this.dimension = dimension;
		this.type = type;
		alea = RandomSource.create(dimension.identifier().hashCode());
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public DimensionType dimensionType() {
		return type;
	}

	public abstract boolean isClientSide();

	public MinecraftServer getServer() {
		return null;
	}

	public RandomSource getRandom() {
		return alea;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocs.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState etat, int drapeaux) {
		// The flags are ignored and only the stored state changes, whereas Minecraft also updates
		// neighbours, lighting and clients as the flags ask.
		if (pos.getY() < getMinY() || pos.getY() >= getMaxY()) return false;
		blocs.put(pos.asLong(), etat);
		return true;
	}

	@Override
	public int getMinY() {
		return type.minY();
	}

	@Override
	public int getMaxY() {
		return type.minY() + type.height();
	}

	@Override
	public int getSeaLevel() {
		return type.seaLevel();
	}

	/** Le premier Y libre au-dessus du plus haut bloc que compte ce type. */
	@Override
	public int getHeight(Heightmap.Types typeCarte, int x, int z) {
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int y = getMaxY() - 1; y >= getMinY(); y--) {
			if (typeCarte.isOpaque().test(getBlockState(pos.set(x, y, z)))) return y + 1;
		}
		return getMinY();
	}

	public void addParticle(Identifier particule, double x, double y, double z) {
		// Only the particle id is kept and the position dropped; Minecraft draws the particle on
		// the client and does nothing on a server level.
		particules.add(particule);
	}

	public List<Identifier> particles() {
		return particules;
	}
}
