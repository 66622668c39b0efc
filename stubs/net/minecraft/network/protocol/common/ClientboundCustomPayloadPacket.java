// Stand-in for Minecraft's ClientboundCustomPayloadPacket (not served here): plain behaviour for running Strata.
package net.minecraft.network.protocol.common;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;

/** Un payload encodé ; le client le décode avec le codec enregistré pour son type. */
public record ClientboundCustomPayloadPacket(Identifier type, byte[] data) implements Packet {
	@Override
	public void handle(Minecraft client) {
		var payload = PayloadTypeRegistry.clientboundPlay().codec(type).decode(new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data)));
		ClientPlayNetworking.receive(payload, client);
	}
}
