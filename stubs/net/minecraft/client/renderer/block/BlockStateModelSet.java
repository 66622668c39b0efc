// Stand-in for Minecraft's BlockStateModelSet (not served here): plain behaviour for running Strata.
package net.minecraft.client.renderer.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.state.BlockState;

/** Le modèle de chaque état, lu dans assets/&lt;ns&gt;/blockstates/&lt;bloc&gt;.json. */
public class BlockStateModelSet {
	public static final Identifier MISSING = Identifier.withDefaultNamespace("builtin/missing");

	private final Map<BlockState, BlockStateModel> cache = new HashMap<>();

	public BlockStateModel get(BlockState etat) {
		BlockStateModel modele = cache.get(etat);
		if (modele == null) {
			modele = new BlockStateModel(lire(etat));
			cache.put(etat, modele);
		}
		return modele;
	}

	private static Identifier lire(BlockState etat) {
		Identifier bloc = BuiltInRegistries.BLOCK.getKey(etat.getBlock());
		if (bloc == null) {
			return MISSING;
		}
		JsonObject fichier = ResourceManager.readJson("assets/" + bloc.getNamespace() + "/blockstates/" + bloc.getPath() + ".json");
		if (fichier == null) {
			// Pas de blockstate (blocs vanilla) : le modèle du même nom.
			return Identifier.fromNamespaceAndPath(bloc.getNamespace(), "block/" + bloc.getPath());
		}
		JsonElement variante = fichier.getAsJsonObject("variants").get(etat.variant());
		if (variante == null) {
			return MISSING;
		}
		// Une liste pondérée : la première entrée.
		JsonObject choix = variante.isJsonArray() ? variante.getAsJsonArray().get(0).getAsJsonObject() : variante.getAsJsonObject();
		return Identifier.parse(choix.get("model").getAsString());
	}
}
