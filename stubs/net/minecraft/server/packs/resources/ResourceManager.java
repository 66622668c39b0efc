// Stand-in for Minecraft's ResourceManager (not served here): plain behaviour for running Strata.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

/** Les ressources (assets/, data/) lues depuis le class path, comme les packs du jeu. */
public final class ResourceManager {
	private ResourceManager() {
	}

	public static boolean exists(String chemin) {
		return ResourceManager.class.getClassLoader().getResource(chemin) != null;
	}

	/** Le JSON objet à ce chemin, ou null s'il n'existe pas. */
	public static JsonObject readJson(String chemin) {
		try (InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(chemin)) {
			return in == null ? null : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Tous les data/&lt;ns&gt;/&lt;dossier&gt;/&lt;nom&gt;.json des dossiers du class path, par id ns:nom. */
	public static Map<Identifier, JsonObject> listJson(String dossier) {
		Map<Identifier, JsonObject> trouves = new LinkedHashMap<>();
		try {
			for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
				try (Stream<Path> ns = Files.list(Path.of(url.toURI()))) {
					for (Path n : ns.toList()) {
						Path d = n.resolve(dossier);
						if (!Files.isDirectory(d)) continue;
						try (Stream<Path> fichiers = Files.list(d)) {
							for (Path f : fichiers.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
								String nom = f.getFileName().toString();
								trouves.put(Identifier.fromNamespaceAndPath(n.getFileName().toString(), nom.substring(0, nom.length() - 5)),
										JsonParser.parseString(Files.readString(f)).getAsJsonObject());
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("lecture de data/*/" + dossier + " impossible", e);
		}
		return trouves;
	}
}
