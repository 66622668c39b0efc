// Stand-in for Minecraft's TextureManager (not served here): plain behaviour for running Strata.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureManager {
	private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

	/** La texture de cet id, chargée au premier appel puis gardée. */
	public AbstractTexture getTexture(Identifier id) {
		return textures.computeIfAbsent(id, cle -> new AbstractTexture(cle) {
		});
	}
}
