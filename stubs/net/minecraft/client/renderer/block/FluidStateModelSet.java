// Stand-in for Minecraft's FluidStateModelSet (not served here): plain behaviour for running Strata.
package net.minecraft.client.renderer.block;

import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.MaterialBaker;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class FluidStateModelSet {
	/** Couleur d'eau par défaut ; la lave n'est pas teintée. */
	private static final int EAU = 0xFF3F76E4;

	private final Map<Fluid, FluidModel> modeles;

	public FluidStateModelSet(Map<Fluid, FluidModel> modeles) {
		this.modeles = Map.copyOf(modeles);
	}

	public static Map<Fluid, FluidModel> bake(MaterialBaker baker) {
		FluidModel eau = new FluidModel.Unbaked(materiau("water_still"), materiau("water_flow"), materiau("water_overlay"), etat -> EAU)
				.bake(baker, () -> "water");
		FluidModel lave = new FluidModel.Unbaked(materiau("lava_still"), materiau("lava_flow"), null, etat -> -1)
				.bake(baker, () -> "lava");
		return Map.of(Fluids.WATER, eau, Fluids.FLOWING_WATER, eau, Fluids.LAVA, lave, Fluids.FLOWING_LAVA, lave);
	}

	private static Material materiau(String nom) {
		return new Material(Identifier.withDefaultNamespace("block/" + nom));
	}

	/** Le modèle du fluide de cet état, null pour un fluide sans modèle (vide). */
	public FluidModel get(FluidState etat) {
		return modeles.get(etat.getType());
	}
}
