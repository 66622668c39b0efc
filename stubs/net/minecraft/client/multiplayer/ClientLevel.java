// Stand-in for Minecraft's ClientLevel (not served here): plain behaviour for running Strata.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, DimensionType type) {
		super(dimension, type);
	}

	@Override
	public boolean isClientSide() {
		return true;
	}
}
