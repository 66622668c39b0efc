package alnoria.strata.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

import alnoria.strata.Strata;

/**
 * Textures de mobs d'époque : table texture vanilla → texture d'époque, lue depuis
 * /strata/era_mobs.json.
 */
public final class EraMobs {
	/** époque → (texture vanilla → texture d'époque). */
	private static final Map<String, Map<Identifier, Identifier>> TEXTURES = new HashMap<>();

	private EraMobs() {
	}

	/**
	 * Prépare la table depuis /strata/era_mobs.json. Chaque chemin "entity/..." de la
	 * liste d'une époque mène à strata:textures/entity/&lt;époque&gt;/....
	 */
	public static void preparer() {
		// A missing or unreadable file only logs a warning. The affected eras keep no table, and
		// pour returns null for them, which means vanilla rendering.
		try (InputStream in = EraMobs.class.getResourceAsStream("/strata/era_mobs.json")) {
			if (in == null) {
				Strata.LOGGER.warn("[strata] era_mobs.json introuvable");
				return;
			}

			JsonObject racine = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
					.getAsJsonObject();

			int total = 0;

			for (String epoque : racine.keySet()) {
				Map<Identifier, Identifier> table = new HashMap<>();

				for (JsonElement e : racine.getAsJsonArray(epoque)) {
					// Each entry must start with "entity/", since its first 7 characters are
					// dropped. Under "beta", "entity/pig/pig.png" maps
					// minecraft:textures/entity/pig/pig.png to
					// strata:textures/entity/beta/pig/pig.png.
					String chemin = e.getAsString();
					table.put(
							Identifier.withDefaultNamespace("textures/" + chemin),
							Identifier.fromNamespaceAndPath(
									Strata.MOD_ID, "textures/entity/" + epoque + "/" + chemin.substring("entity/".length())
							)
					);
				}

				// The stored table is an immutable copy. An era listed again in a later load
				// replaces its previous table.
				TEXTURES.put(epoque, Map.copyOf(table));
				total += table.size();
			}

			Strata.LOGGER.info("[strata] {} textures de mob d'époque prêtes", total);
		} catch (Exception e) {
			Strata.LOGGER.warn("[strata] lecture d'era_mobs.json impossible", e);
		}
	}

	/**
	 * La texture d'époque d'un mob pour cette époque, ou null si elle n'existe pas
	 * (rendu vanilla).
	 */
	public static Identifier pour(String epoque, Identifier vanilla) {
		Map<Identifier, Identifier> table = TEXTURES.get(epoque);
		return table == null ? null : table.get(vanilla);
	}
}
