// Stand-in for Minecraft's SoundType (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block;

/** Jeu de sons d'un bloc (cassé, posé, pas). */
public record SoundType(String nom) {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType ANCIENT_DEBRIS = new SoundType("ancient_debris");
}
