// Stand-in for Minecraft's AbstractTexture (not served here): plain behaviour for running Strata.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

/** Une texture chargée : son id et si son png (assets/&lt;ns&gt;/&lt;chemin&gt;) est sur le class path. */
public abstract class AbstractTexture {
	private final Identifier location;
	private final boolean loaded;

	protected AbstractTexture(Identifier location) {
		this.location = location;
		loaded = ResourceManager.exists("assets/" + location.getNamespace() + "/" + location.getPath());
	}

	public Identifier location() {
		return location;
	}

	public boolean loaded() {
		return loaded;
	}
}
