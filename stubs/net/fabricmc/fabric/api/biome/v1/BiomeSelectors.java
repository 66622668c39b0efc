// Stand-in for Fabric API's BiomeSelectors (not served here): plain behaviour for running Strata.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.dimension.DimensionType;

public final class BiomeSelectors {
	private BiomeSelectors() {
	}

	/** Les biomes de l'Overworld : ceux des mondes de type overworld. */
	public static Predicate<ServerLevel> foundInOverworld() {
		return niveau -> niveau.dimensionType().equals(DimensionType.OVERWORLD);
	}
}
