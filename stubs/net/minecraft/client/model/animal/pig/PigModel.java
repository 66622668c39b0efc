// Stand-in for Minecraft's PigModel (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.animal.pig;

import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;

public class PigModel extends Model<Object> {
	public static final MeshTransformer BABY_TRANSFORMER = MeshTransformer.scaling(0.5F);

	public PigModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer(CubeDeformation d) {
		float g = 2 * d.grow();
		// Fixed sizes grown by the deformation on both sides, not Minecraft's full cube mesh.
		return new LayerDefinition(Map.of("head", new float[] { 8 + g, 8 + g, 8 + g }, "body", new float[] { 10 + g, 16 + g, 8 + g },
				"leg", new float[] { 4 + g, 6 + g, 4 + g }), 1);
	}
}
