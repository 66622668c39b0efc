/*
 * Turns era JSON texts into Era records and then into one EraRegistry. parseAll reads each text in
 * list order through lire, which gets its fields from three small readers: one for strings, one
 * for floats and one for string arrays. A failure while reading one text is rethrown as
 * IllegalStateException with the original exception as its cause. Such failures include bad JSON,
 * a root that is not an object, a wrong field type or an unknown capability name.
 */
package alnoria.strata.era;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Lecture des fichiers d'époque JSON. Un texte invalide lève IllegalStateException.
 */
public final class EraJsonLoader {

    private EraJsonLoader() {}

    /** Lit chaque texte d'époque, dans l'ordre, et en fait un registre. */
    public static EraRegistry parseAll(List<String> jsons) {
        // List order is kept on purpose. The registry keeps the first era for a duplicate id or
        // dimension, and present() returns the first era without a parent.
        List<Era> eras = new ArrayList<>();
        for (String json : jsons) {
            eras.add(lire(json));
        }
        return new EraRegistry(eras);
    }

    private static Era lire(String json) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            String id = texte(o, "id");
            // id is the only required field. Every other field falls back to null, 0 or an empty
            // collection when absent.
            if (id == null) {
                throw new IllegalStateException("champ \"id\" absent");
            }
            Set<Capability> retires = EnumSet.noneOf(Capability.class);
            for (String nom : liste(o, "removes")) {
                // valueOf is case-sensitive and throws IllegalArgumentException for a name not in
                // Capability, such as "VOL". The catch below turns that into
                // IllegalStateException.
                retires.add(Capability.valueOf(nom));
            }
            // Set.copyOf gives immutable sets, and duplicate names in muted_sounds collapse into
            // one entry.
            return new Era(id, texte(o, "display_name"), texte(o, "dimension"),
                    texte(o, "parent"), texte(o, "transition_sound"),
                    reel(o, "fissure_chance"), reel(o, "collapse_chance"),
                    Set.copyOf(retires), Set.copyOf(liste(o, "muted_sounds")));
        } catch (RuntimeException e) {
            throw new IllegalStateException("époque invalide : " + e.getMessage(), e);
        }
    }

    private static String texte(JsonObject o, String cle) {
        JsonElement e = o.get(cle);
        // An absent key and an explicit JSON null both give null. A number or boolean value comes
        // back as its text form.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static float reel(JsonObject o, String cle) {
        JsonElement e = o.get(cle);
        // An absent or null key gives 0, so an era without fissure_chance or collapse_chance has a
        // chance of 0.
        return e == null || e.isJsonNull() ? 0F : e.getAsFloat();
    }

    private static List<String> liste(JsonObject o, String cle) {
        List<String> valeurs = new ArrayList<>();
        JsonElement e = o.get(cle);
        // An absent or null key gives an empty list, so "removes" and "muted_sounds" are optional.
        // A value that is not an array makes getAsJsonArray throw, which ends in
        // IllegalStateException.
        if (e != null && !e.isJsonNull()) {
            for (JsonElement v : e.getAsJsonArray()) {
                valeurs.add(v.getAsString());
            }
        }
        return valeurs;
    }
}
