// Stand-in for Minecraft's InteractionHand (not served here): plain behaviour for running Strata.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
