// Stand-in for Fabric API's ClientPlayNetworking (not served here): plain behaviour for running Strata.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
	private static final Map<Identifier, PlayPayloadHandler<?>> RECEPTEURS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> recepteur) {
		return RECEPTEURS.putIfAbsent(type.id(), recepteur) == null;
	}

	/** Remet un payload décodé au récepteur de son type ; sans récepteur, il est ignoré. */
	@SuppressWarnings("unchecked")
	public static void receive(CustomPacketPayload payload, Minecraft client) {
		PlayPayloadHandler<CustomPacketPayload> recepteur = (PlayPayloadHandler<CustomPacketPayload>) RECEPTEURS.get(payload.type().id());
		if (recepteur != null) {
			recepteur.receive(payload, new Context(client));
		}
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(Minecraft client) {
	}
}
