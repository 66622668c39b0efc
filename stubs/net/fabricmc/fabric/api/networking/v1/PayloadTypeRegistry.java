// Stand-in for Fabric API's PayloadTypeRegistry (not served here): plain behaviour for running Strata.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Les codecs des payloads, par type. */
public final class PayloadTypeRegistry<B> {
	private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> CLIENTBOUND_PLAY = new PayloadTypeRegistry<>();

	private final Map<Identifier, StreamCodec<? super B, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() {
		return CLIENTBOUND_PLAY;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
		if (codecs.putIfAbsent(type.id(), codec) != null) {
			throw new IllegalArgumentException("type de payload déjà enregistré : " + type.id());
		}
	}

	/** Le codec de ce type ; un type non enregistré ne peut pas passer. */
	@SuppressWarnings("unchecked")
	public StreamCodec<B, CustomPacketPayload> codec(Identifier type) {
		StreamCodec<? super B, ?> codec = codecs.get(type);
		if (codec == null) {
			throw new IllegalArgumentException("type de payload non enregistré : " + type);
		}
		return (StreamCodec<B, CustomPacketPayload>) codec;
	}
}
