// Stand-in for Minecraft's Feature (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
	private final Codec<FC> codec;

	protected Feature(Codec<FC> codec) {
		this.codec = codec;
	}

	public Codec<FC> codec() {
		return codec;
	}

	public abstract boolean place(FeaturePlaceContext<FC> ctx);
}
