// Stand-in for Minecraft's PlayerAdvancements (not served here): plain behaviour for running Strata.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

/** Les critères obtenus par un joueur, et les progrès achevés dans l'ordre. */
public class PlayerAdvancements {
	private final Map<Identifier, Set<String>> obtenus = new HashMap<>();
	private final Set<Identifier> acheves = new LinkedHashSet<>();

	/** Accorde le critère s'il appartient au progrès ; vrai s'il était nouveau. */
	public boolean award(AdvancementHolder progres, String critere) {
		if (!progres.criteria().contains(critere)) return false;
		Set<String> criteres = obtenus.computeIfAbsent(progres.id(), id -> new HashSet<>());
		if (!criteres.add(critere)) return false;
		if (criteres.containsAll(progres.criteria())) acheves.add(progres.id());
		return true;
	}

	public Set<Identifier> done() {
		return acheves;
	}
}
