// Stand-in for Minecraft's WorldGenLevel (not served here): plain behaviour for running Strata.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface WorldGenLevel extends LevelAccessor {
	ServerLevel getLevel();
}
