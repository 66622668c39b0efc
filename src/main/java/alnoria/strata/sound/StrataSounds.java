package alnoria.strata.sound;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

import alnoria.strata.Strata;

/**
 * Enregistre les playlists sonores d'ambiance des époques.
 *
 * Chaque identifiant de `era_sounds.json` reçoit un
 * {@link SoundEvent} à portée variable dans l'espace de noms `strata`.
 */
public final class StrataSounds {

    private StrataSounds() {}

    /**
     * Enregistre tous les sons listés dans {@code era_sounds.json}.
     * Ressource absente ou illisible : avertissement, rien n'est
     * enregistré.
     */
    public static void enregistrer() {
        JsonObject liste = lireListe();
        if (liste == null) return;

        int n = 0;
        // Each entry must be a JSON string and becomes the path under the strata namespace; "wind"
        // becomes strata:wind.
        for (JsonElement e : liste.getAsJsonArray("events")) {
            Identifier id = Identifier.fromNamespaceAndPath(
                    "strata", e.getAsString());
            Registry.register(BuiltInRegistries.SOUND_EVENT, id,
                    SoundEvent.createVariableRangeEvent(id));
            n++;
        }
        // n counts only the events actually registered, so a failed read logs no count at all.
        Strata.LOGGER.info("[strata] {} playlists d'époque enregistrées", n);
    }

    private static JsonObject lireListe() {
        // The path is absolute on the classpath. Try-with-resources closes the stream on every
        // return and throw path.
        try (InputStream in = StrataSounds.class.getResourceAsStream("/strata/era_sounds.json")) {
            if (in == null) {
                Strata.LOGGER.warn("[strata] era_sounds.json introuvable");
                return null;
            }
            return JsonParser.parseString(
                    new String(in.readAllBytes(), StandardCharsets.UTF_8)
            ).getAsJsonObject();
        } catch (Exception e) {
            // This catches I/O errors, malformed JSON and a top level that is not an object alike;
            // all of them end with nothing registered.
            Strata.LOGGER.warn("[strata] lecture d'era_sounds.json impossible", e);
            return null;
        }
    }
}
