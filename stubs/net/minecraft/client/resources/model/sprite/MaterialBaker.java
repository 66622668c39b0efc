// Stand-in for Minecraft's MaterialBaker (not served here): plain behaviour for running Strata.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

/** Résout un matériau en la texture affichée : la sienne si le png existe, sinon missingno. */
public class MaterialBaker {
	public static final Identifier MISSING = Identifier.withDefaultNamespace("missingno");

	public Identifier get(Material materiau) {
		Identifier id = materiau.texture();
		return ResourceManager.exists("assets/" + id.getNamespace() + "/textures/" + id.getPath() + ".png") ? id : MISSING;
	}
}
