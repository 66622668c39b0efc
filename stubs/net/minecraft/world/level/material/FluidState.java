// Stand-in for Minecraft's FluidState (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.material;

public final class FluidState {
	private final Fluid type;

	FluidState(Fluid type) {
		this.type = type;
	}

	public Fluid getType() {
		return type;
	}
}
