// Stand-in for Minecraft's StreamCodec (not served here): plain behaviour for running Strata.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
	V decode(B tampon);

	void encode(B tampon, V valeur);
}
