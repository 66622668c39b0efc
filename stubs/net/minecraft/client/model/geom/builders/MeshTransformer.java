// Stand-in for Minecraft's MeshTransformer (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.geom.builders;

public interface MeshTransformer {
	LayerDefinition apply(LayerDefinition couche);

	static MeshTransformer scaling(float facteur) {
		return couche -> new LayerDefinition(couche.boxes(), couche.scale() * facteur);
	}
}
