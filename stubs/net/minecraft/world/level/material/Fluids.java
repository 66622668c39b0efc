// Stand-in for Minecraft's Fluids (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.material;

public final class Fluids {
	public static final Fluid WATER = new Fluid("water");
	public static final Fluid FLOWING_WATER = new Fluid("flowing_water");
	public static final Fluid LAVA = new Fluid("lava");
	public static final Fluid FLOWING_LAVA = new Fluid("flowing_lava");

	private Fluids() {
	}
}
