// Stand-in for Minecraft's Fluid (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.material;

public class Fluid {
	private final String nom;
	private final FluidState defaut;

	public Fluid(String nom) {
		this.nom = nom;
		defaut = new FluidState(this);
	}

	public FluidState defaultFluidState() {
		return defaut;
	}

	@Override
	public String toString() {
		return "Fluid{minecraft:" + nom + "}";
	}
}
