// Stand-in for Minecraft's GenerationStep (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
	private GenerationStep() {
	}

	public enum Decoration {
		RAW_GENERATION
	}
}
