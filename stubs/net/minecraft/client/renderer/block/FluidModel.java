// Stand-in for Minecraft's FluidModel (not served here): plain behaviour for running Strata.
package net.minecraft.client.renderer.block;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.MaterialBaker;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.FluidState;

/** Un modèle de fluide cuit : textures résolues (overlay null s'il n'y en a pas) et teinte. */
public record FluidModel(String name, Identifier still, Identifier flow, Identifier overlay, ToIntFunction<FluidState> tint) {
	public record Unbaked(Material still, Material flow, Material overlay, ToIntFunction<FluidState> tint) {
		public FluidModel bake(MaterialBaker baker, Supplier<String> nom) {
			return new FluidModel(nom.get(), baker.get(still), baker.get(flow), overlay == null ? null : baker.get(overlay), tint);
		}
	}
}
