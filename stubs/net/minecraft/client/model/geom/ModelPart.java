// Stand-in for Minecraft's ModelPart (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.geom;

import java.util.Map;

/** Une partie cuite : sa boîte, ses enfants nommés, son échelle. */
public final class ModelPart {
	private final float[] box;
	private final Map<String, ModelPart> children;
	public float xScale;
	public float yScale;
	public float zScale;

	public ModelPart(float[] box, Map<String, ModelPart> children, float scale) {
		this.box = box;
		this.children = Map.copyOf(children);
		xScale = yScale = zScale = scale;
	}

	public ModelPart getChild(String nom) {
		ModelPart enfant = children.get(nom);
		if (enfant == null) {
			throw new IllegalArgumentException("pas d'enfant " + nom);
		}
		return enfant;
	}

	/** Taille de la boîte (largeur, hauteur, profondeur), vide pour la racine. */
	public float[] box() {
		return box.clone();
	}
}
