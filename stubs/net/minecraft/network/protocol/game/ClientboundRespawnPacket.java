// Stand-in for Minecraft's ClientboundRespawnPacket (not served here): plain behaviour for running Strata.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/** Le joueur entre dans un monde : le client change de monde. */
public record ClientboundRespawnPacket(ResourceKey<Level> dimension, DimensionType type) implements Packet {
	@Override
	public void handle(Minecraft client) {
		client.level = new ClientLevel(dimension, type);
	}
}
