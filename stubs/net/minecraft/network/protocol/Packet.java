// Stand-in for Minecraft's Packet (not served here): plain behaviour for running Strata.
package net.minecraft.network.protocol;

import net.minecraft.client.Minecraft;

public interface Packet {
	/** Ce que le client fait à la réception ; rien par défaut. */
	default void handle(Minecraft client) {
	}
}
