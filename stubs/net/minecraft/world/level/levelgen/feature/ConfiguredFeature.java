// Stand-in for Minecraft's ConfiguredFeature (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

/** Une feature et sa configuration, lues depuis data/&lt;ns&gt;/worldgen/configured_feature. */
public record ConfiguredFeature<FC>(Feature<FC> feature, FC config) {
	public static ConfiguredFeature<?> read(Identifier id) {
		JsonObject json = ResourceManager.readJson("data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.getPath() + ".json");
		if (json == null) throw new IllegalStateException("configured_feature inconnue : " + id);
		Feature<?> feature = BuiltInRegistries.FEATURE.getValue(Identifier.parse(json.get("type").getAsString()));
		if (feature == null) throw new IllegalStateException("feature inconnue : " + json.get("type"));
		return of(feature, json.get("config"));
	}

	private static <FC> ConfiguredFeature<FC> of(Feature<FC> feature, JsonElement config) {
		return new ConfiguredFeature<>(feature, feature.codec().parse(config));
	}

	/** Place la feature comme /place feature à cette origine. */
	public boolean place(WorldGenLevel niveau, RandomSource alea, BlockPos origine) {
		// The context holds no chunk generator, unlike Minecraft's, so features here cannot reach
		// one.
		return feature.place(new FeaturePlaceContext<>(niveau, alea, origine, config));
	}
}
