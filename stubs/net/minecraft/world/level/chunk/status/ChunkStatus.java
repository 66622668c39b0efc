// Stand-in for Minecraft's ChunkStatus (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.chunk.status;

public final class ChunkStatus {
	public static final ChunkStatus FULL = new ChunkStatus();

	private ChunkStatus() {
	}
}
