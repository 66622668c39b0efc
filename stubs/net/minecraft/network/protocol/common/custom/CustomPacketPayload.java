// Stand-in for Minecraft's CustomPacketPayload (not served here): plain behaviour for running Strata.
package net.minecraft.network.protocol.common.custom;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	/**
	 * Any buffer type is accepted here, whereas Minecraft's version bounds the buffer to
	 * FriendlyByteBuf.
	 */
	static <B, T extends CustomPacketPayload> StreamCodec<B, T> codec(BiConsumer<T, B> ecriture, Function<B, T> lecture) {
		return new StreamCodec<>() {
			@Override
			public T decode(B tampon) {
				return lecture.apply(tampon);
			}

			@Override
			public void encode(B tampon, T valeur) {
				ecriture.accept(valeur, tampon);
			}
		};
	}

	record Type<T extends CustomPacketPayload>(Identifier id) {
	}
}
