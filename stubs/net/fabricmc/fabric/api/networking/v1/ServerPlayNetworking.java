// Stand-in for Fabric API's ServerPlayNetworking (not served here): plain behaviour for running Strata.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {
	}

	/** Encode le payload avec le codec de son type et l'envoie au joueur. */
	public static void send(ServerPlayer joueur, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf tampon = new RegistryFriendlyByteBuf(Unpooled.buffer());
		PayloadTypeRegistry.clientboundPlay().codec(payload.type().id()).encode(tampon, payload);
		joueur.connection.send(new ClientboundCustomPayloadPacket(payload.type().id(), tampon.toByteArray()));
	}
}
