// Stand-in for Minecraft's Registry (not served here): plain behaviour for running Strata.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

/** Un registre : une table id → valeur, dans l'ordre d'enregistrement. */
public class Registry<T> {
	private final Map<Identifier, T> valeurs = new LinkedHashMap<>();
	private final Map<T, Identifier> cles = new LinkedHashMap<>();

	public static <V, T extends V> T register(Registry<V> registre, Identifier id, T valeur) {
		if (registre.valeurs.putIfAbsent(id, valeur) != null) {
			throw new IllegalStateException("id déjà enregistré : " + id);
		}
		registre.cles.put(valeur, id);
		return valeur;
	}

	/** La valeur de cet id, ou null. */
	public T getValue(Identifier id) {
		return valeurs.get(id);
	}

	/** La valeur de cet id, si elle est enregistrée. */
	public Optional<T> getOptional(Identifier id) {
		return Optional.ofNullable(valeurs.get(id));
	}

	/** L'id de cette valeur, ou null. */
	public Identifier getKey(T valeur) {
		return cles.get(valeur);
	}
}
