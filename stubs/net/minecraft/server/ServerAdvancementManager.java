// Stand-in for Minecraft's ServerAdvancementManager (not served here): plain behaviour for running Strata.
package net.minecraft.server;

import com.google.gson.JsonObject;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

/** Les progrès, lus depuis data/&lt;ns&gt;/advancement/&lt;chemin&gt;.json. */
public class ServerAdvancementManager {
	/** Le progrès de cet id, ou null s'il n'y en a pas. */
	public AdvancementHolder get(Identifier id) {
		JsonObject json = ResourceManager.readJson("data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json");
		return json == null ? null : new AdvancementHolder(id, json.getAsJsonObject("criteria").keySet());
	}
}
