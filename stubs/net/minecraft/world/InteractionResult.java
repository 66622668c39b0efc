// Stand-in for Minecraft's InteractionResult (not served here): plain behaviour for running Strata.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, FAIL, PASS
}
