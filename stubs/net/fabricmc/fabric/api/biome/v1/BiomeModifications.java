// Stand-in for Fabric API's BiomeModifications (not served here): plain behaviour for running Strata.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Ajouts de features aux biomes : chaque monde dont les biomes sont choisis les génère. */
public final class BiomeModifications {
	private record Ajout(Predicate<ServerLevel> selecteur, GenerationStep.Decoration etape, ResourceKey<PlacedFeature> feature) {
	}

	private static final List<Ajout> AJOUTS = new ArrayList<>();

	private BiomeModifications() {
	}

	public static void addFeature(Predicate<ServerLevel> selecteur, GenerationStep.Decoration etape, ResourceKey<PlacedFeature> feature) {
		AJOUTS.add(new Ajout(selecteur, etape, feature));
	}

	/** Les features placées que ce monde génère, dans l'ordre des étapes. */
	public static List<ResourceKey<PlacedFeature>> featuresFor(ServerLevel niveau) {
		return AJOUTS.stream().filter(a -> a.selecteur().test(niveau))
				.sorted((a, b) -> a.etape().compareTo(b.etape())).map(Ajout::feature).toList();
	}
}
