// Stand-in for Minecraft's ServerLevel (not served here): plain behaviour for running Strata.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Un monde serveur, qui génère ses chunks à la première demande. */
public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer serveur;
	private final Set<Long> generes = new HashSet<>();

	public ServerLevel(MinecraftServer serveur, ResourceKey<Level> dimension, DimensionType type) {
		super(dimension, type);
		this.serveur = serveur;
	}

	@Override
	public boolean isClientSide() {
		return false;
	}

	@Override
	public MinecraftServer getServer() {
		return serveur;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	/**
	 * Génère le chunk une fois : bedrock vanilla au plancher (dégradé sur cinq couches), pierre
	 * jusqu'au niveau de la mer, puis les features placées que BiomeModifications donne à ce monde.
	 */
	public void getChunk(int cx, int cz, ChunkStatus statut, boolean creer) {
		if (!creer || !generes.add((long) cx << 32 | cz & 0xFFFFFFFFL)) return;
		RandomSource alea = RandomSource.create(dimension().identifier().hashCode() ^ cx * 341873128712L ^ cz * 132897987541L);
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int x = cx << 4; x < (cx << 4) + 16; x++) {
			for (int z = cz << 4; z < (cz << 4) + 16; z++) {
				for (int y = getMinY(); y < getSeaLevel(); y++) {
					boolean bedrock = y - getMinY() <= alea.nextInt(5);
					setBlock(pos.set(x, y, z), (bedrock ? Blocks.BEDROCK : Blocks.STONE).defaultBlockState(), Block.UPDATE_CLIENTS);
				}
			}
		}
		BlockPos origine = new BlockPos(cx << 4, getMinY(), cz << 4);
		for (var cle : BiomeModifications.featuresFor(this)) {
			PlacedFeature.read(cle.identifier()).place(this, alea, origine);
		}
	}
}
