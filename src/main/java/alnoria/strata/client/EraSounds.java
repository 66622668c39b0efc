package alnoria.strata.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

import alnoria.strata.Strata;

/**
 * Substitutions de sons d'époque : table son vanilla → son d'époque, lue depuis
 * /strata/era_sound_swaps.json.
 */
public final class EraSounds {
	/** époque → (son vanilla → son d'époque). */
	private static final Map<String, Map<Identifier, Identifier>> SUBSTITUTIONS = new HashMap<>();

	private EraSounds() {
	}

	/** Prépare la table depuis /strata/era_sound_swaps.json. */
	public static void preparer() {
		try (InputStream in = EraSounds.class.getResourceAsStream("/strata/era_sound_swaps.json")) {
			if (in == null) {
				Strata.LOGGER.warn("[strata] era_sound_swaps.json introuvable");
				return;
			}

			JsonObject racine = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
					.getAsJsonObject();

			int total = 0;

			for (String epoque : racine.keySet()) {
				Map<Identifier, Identifier> table = new HashMap<>();
				JsonObject entrees = racine.getAsJsonObject(epoque);

				// Keys are sound ids without a namespace, read as minecraft:<key>. Values are read
				// under the strata namespace.
				for (String vanilla : entrees.keySet()) {
					table.put(
							Identifier.fromNamespaceAndPath("minecraft", vanilla),
							Identifier.fromNamespaceAndPath("strata", entrees.get(vanilla).getAsString())
					);
				}

				// Each era table is stored as an immutable copy. If parsing fails partway, eras
				// stored before the failure remain.
				SUBSTITUTIONS.put(epoque, Map.copyOf(table));
				total += table.size();
			}

			Strata.LOGGER.info(
					"[strata] {} substitutions de sons prêtes ({} époques)", total, SUBSTITUTIONS.size()
			);
		} catch (Exception e) {
			Strata.LOGGER.warn("[strata] lecture d'era_sound_swaps.json impossible", e);
		}
	}

	/**
	 * Le son d'époque à servir à la place, ou null pour le son vanilla.
	 *
	 * @param epoque id d'époque source
	 * @param vanilla son demandé par le jeu
	 */
	public static Identifier substitut(String epoque, Identifier vanilla) {
		Map<Identifier, Identifier> table = SUBSTITUTIONS.get(epoque);
		// An era with no entry, or a sound it does not swap, returns null, and the vanilla sound
		// plays.
		return table == null ? null : table.get(vanilla);
	}

	/** Nombre total de substitutions chargées. */
	public static int nombre() {
		// This sums over every era, so a sound swapped in two eras counts twice.
		return SUBSTITUTIONS.values().stream().mapToInt(Map::size).sum();
	}
}
