// Stand-in for Minecraft's LayerDefinition (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

/** Les boîtes nommées d'un modèle (largeur, hauteur, profondeur) et l'échelle de sa racine. */
public record LayerDefinition(Map<String, float[]> boxes, float scale) {
	public LayerDefinition apply(MeshTransformer transformer) {
		return transformer.apply(this);
	}

	public ModelPart bakeRoot() {
		Map<String, ModelPart> enfants = new LinkedHashMap<>();
		boxes.forEach((nom, taille) -> enfants.put(nom, new ModelPart(taille.clone(), Map.of(), 1)));
		return new ModelPart(new float[0], enfants, scale);
	}
}
