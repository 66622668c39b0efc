package alnoria.strata.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import alnoria.strata.Strata;
import alnoria.strata.block.ModelCarrierBlock;
import alnoria.strata.block.StrataBlocks;

/**
 * Modèles de bloc d'époque : table bloc vanilla → indice, lue depuis
 * /strata/era_models.json (l'ordre de la liste "blocks" donne l'indice), croisée
 * avec les époques de la liste "eras" pour obtenir l'état porte-modèle à servir.
 */
public final class EraModels {
	/** bloc vanilla → indice global (position dans la liste era_models). */
	private static final Map<Block, Integer> INDICES = new HashMap<>();

	/** "époque/indice" → état porte-modèle de cette époque pour cet index. */
	private static final Map<String, BlockState> ETATS = new HashMap<>();

	private static List<String> epoques = List.of();

	private EraModels() {
	}

	/**
	 * Prépare les tables depuis /strata/era_models.json.
	 */
	public static void preparer() {
		JsonObject liste = lireListe();

		if (liste == null) {
			return;
		}

		List<String> lesEpoques = new ArrayList<>();

		// The "eras" list decides which carriers receive redirections; eras without a carrier are
		// skipped.
		for (JsonElement e : liste.getAsJsonArray("eras")) {
			lesEpoques.add(e.getAsString());
		}

		epoques = List.copyOf(lesEpoques);

		int i = 0;

		for (JsonElement e : liste.getAsJsonArray("blocks")) {
			String nom = e.getAsString();

			// Names are looked up in the minecraft namespace only: "stone" becomes
			// minecraft:stone.
			Block bloc = BuiltInRegistries.BLOCK.getOptional(Identifier.fromNamespaceAndPath("minecraft", nom)).orElse(null);

			if (bloc == null) {
				// Bloc inconnu : son indice est sauté pour que les suivants gardent leur position.
				Strata.LOGGER.warn("[strata] bloc inconnu dans era_models : {}", nom);
				i++;
				continue;
			}

			// The index is the block's position in "blocks", counting skipped entries. The 65th
			// entry has index 64, which is outside the carrier's 0..63 range.
			INDICES.put(bloc, i);

			for (String epoque : epoques) {
				ModelCarrierBlock porteur = StrataBlocks.porteurDeModeles(epoque);

				if (porteur != null) {
					// Keys join era and index, so "combat/3" holds the combat carrier state with
					// INDEX=3.
					ETATS.put(epoque + "/" + i, porteur.etatPour(i));
				}
			}

			i++;
		}

		// One redirection exists per block and per era with a carrier. Ten blocks across two
		// carrier eras give 20 states.
		Strata.LOGGER.info(
				"[strata] {} redirections de modèles prêtes ({} blocs × {} époques)",
				ETATS.size(), INDICES.size(), epoques.size()
		);
	}

	/**
	 * L'état porte-modèle à servir pour ce bloc vanilla dans cette époque, ou null
	 * si le bloc n'est pas redirigé ou si l'époque n'a pas de porteur.
	 */
	public static BlockState etatPour(String epoque, Block bloc) {
		// A block is redirected only if it appears in era_models.json. For any other block this
		// returns null and the vanilla model is used.
		Integer i = INDICES.get(bloc);

		if (i == null) {
			return null;
		}

		return ETATS.get(epoque + "/" + i);
	}

	public static int nombreDeModeles() {
		return ETATS.size();
	}

	private static JsonObject lireListe() {
		try (InputStream in = EraModels.class.getResourceAsStream("/strata/era_models.json")) {
			if (in == null) {
				Strata.LOGGER.warn("[strata] era_models.json introuvable");
				return null;
			}

			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (Exception e) {
			Strata.LOGGER.warn("[strata] lecture d'era_models.json impossible", e);
			return null;
		}
	}
}
