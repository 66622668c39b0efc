// Stand-in for Minecraft's PlacedFeature (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** Une configured_feature placée, lue depuis data/&lt;ns&gt;/worldgen/placed_feature (sans modificateur). */
public record PlacedFeature(ConfiguredFeature<?> feature) {
	public static PlacedFeature read(Identifier id) {
		JsonObject json = ResourceManager.readJson("data/" + id.getNamespace() + "/worldgen/placed_feature/" + id.getPath() + ".json");
		if (json == null) throw new IllegalStateException("placed_feature inconnue : " + id);
		// Only the feature is read: placement modifiers are ignored, so place() uses the origin as
		// given, where Minecraft applies them first.
		return new PlacedFeature(ConfiguredFeature.read(Identifier.parse(json.get("feature").getAsString())));
	}

	public boolean place(WorldGenLevel niveau, RandomSource alea, BlockPos origine) {
		return feature.place(niveau, alea, origine);
	}
}
