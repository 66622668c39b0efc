// Stand-in for Minecraft's CowModel (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.animal.cow;

import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;

public class CowModel extends Model<Object> {
	public static final MeshTransformer BABY_TRANSFORMER = MeshTransformer.scaling(0.5F);

	public CowModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		// Fixed named box sizes here, unlike Minecraft's full cube mesh.
		return new LayerDefinition(Map.of("head", new float[] { 8, 8, 6 }, "body", new float[] { 12, 18, 10 }, "leg", new float[] { 4, 12, 4 }), 1);
	}
}
