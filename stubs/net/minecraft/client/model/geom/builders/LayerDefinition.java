// Stand-in for Minecraft's LayerDefinition (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.geom.builders;

import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

/** Les boîtes nommées d'un modèle (largeur, hauteur, profondeur) et l'échelle de sa racine. */
public record LayerDefinition(Map<String, float[]> boxes, float scale) {
	public LayerDefinition apply(MeshTransformer transformer) {
		return transformer.apply(this);
	}

	public ModelPart bakeRoot() {
		return new ModelPart(Map.copyOf(boxes), scale);
	}
}
