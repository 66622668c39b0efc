// Stand-in for Minecraft's SheepWoolUndercoatLayer (not served here): plain behaviour for running Strata.
package net.minecraft.client.renderer.entity.layers;

import java.util.List;

import net.minecraft.resources.Identifier;

public class SheepWoolUndercoatLayer {
	public static final Identifier UNDERCOAT = Identifier.withDefaultNamespace("textures/entity/sheep/sheep_wool_undercoat.png");

	/** Soumet la sous-couche au collecteur (la liste des textures à dessiner). */
	public void submit(List<Identifier> collecteur) {
		collecteur.add(UNDERCOAT);
	}
}
