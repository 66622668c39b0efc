// Stand-in for Minecraft's RegistryFriendlyByteBuf (not served here): plain behaviour for running Strata.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.BitSet;
import java.util.EnumSet;

/** Tampon d'octets du réseau (netty). */
public class RegistryFriendlyByteBuf {
	private final ByteBuf tampon;

	public RegistryFriendlyByteBuf(ByteBuf tampon) {
		this.tampon = tampon;
	}

	/**
	 * Length goes as a four-byte int with no cap here, while Minecraft writes a VarInt length and
	 * rejects strings over its maximum.
	 */
	public RegistryFriendlyByteBuf writeUtf(String texte) {
		byte[] octets = texte.getBytes(StandardCharsets.UTF_8);
		tampon.writeInt(octets.length);
		tampon.writeBytes(octets);
		return this;
	}

	public String readUtf() {
		byte[] octets = new byte[tampon.readInt()];
		tampon.readBytes(octets);
		return new String(octets, StandardCharsets.UTF_8);
	}

	/** Un bit par constante, dans l'ordre des ordinaux, sur un nombre fixe d'octets. */
	public <E extends Enum<E>> void writeEnumSet(EnumSet<E> ensemble, Class<E> classe) {
		BitSet bits = new BitSet();
		ensemble.forEach(e -> bits.set(e.ordinal()));
		tampon.writeBytes(Arrays.copyOf(bits.toByteArray(), taille(classe)));
	}

	public <E extends Enum<E>> EnumSet<E> readEnumSet(Class<E> classe) {
		byte[] octets = new byte[taille(classe)];
		tampon.readBytes(octets);
		BitSet bits = BitSet.valueOf(octets);
		EnumSet<E> ensemble = EnumSet.noneOf(classe);
		bits.stream().forEach(i -> ensemble.add(classe.getEnumConstants()[i]));
		return ensemble;
	}

	private static int taille(Class<?> classe) {
		return (classe.getEnumConstants().length + 7) / 8;
	}

	public RegistryFriendlyByteBuf writeBoolean(boolean valeur) {
		tampon.writeBoolean(valeur);
		return this;
	}

	public boolean readBoolean() {
		return tampon.readBoolean();
	}

	public byte[] toByteArray() {
		return ByteBufUtil.getBytes(tampon);
	}
}
