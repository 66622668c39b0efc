// Stand-in for Minecraft's SoundManager (not served here): plain behaviour for running Strata.
package net.minecraft.client.sounds;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

/** Les événements sonores de assets/&lt;ns&gt;/sounds.json, lu une fois par espace de noms. */
public class SoundManager {
	private final Map<String, JsonObject> sons = new HashMap<>();

	public WeighedSoundEvents getSoundEvent(Identifier id) {
		JsonObject table = sons.get(id.getNamespace());
		if (table == null) {
			table = ResourceManager.readJson("assets/" + id.getNamespace() + "/sounds.json");
			table = table == null ? new JsonObject() : table;
			sons.put(id.getNamespace(), table);
		}
		JsonObject entree = table.getAsJsonObject(id.getPath());
		if (entree == null) {
			return null;
		}
		List<Identifier> fichiers = new ArrayList<>();
		for (JsonElement e : entree.getAsJsonArray("sounds")) {
			// Un nom seul, ou un objet {"name": ...}.
			fichiers.add(Identifier.parse(e.isJsonObject() ? e.getAsJsonObject().get("name").getAsString() : e.getAsString()));
		}
		return new WeighedSoundEvents(id, List.copyOf(fichiers));
	}
}
