// Stand-in for Minecraft's NoneFeatureConfiguration (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public final class NoneFeatureConfiguration {
	public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
	public static final Codec<NoneFeatureConfiguration> CODEC = Codec.unit(INSTANCE);

	private NoneFeatureConfiguration() {
	}
}
