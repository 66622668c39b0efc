// Stand-in for Minecraft's DimensionType (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.dimension;

/** Le type d'une dimension : plafond, bas du monde, hauteur, hauteur logique, niveau de la mer. */
public record DimensionType(boolean hasCeiling, int minY, int height, int logicalHeight, int seaLevel) {
	public static final DimensionType OVERWORLD = new DimensionType(false, -64, 384, 384, 63);
	public static final DimensionType NETHER = new DimensionType(true, 0, 256, 128, 32);

	/** Le type nommé par le "type" d'un JSON de dimension. */
	public static DimensionType byName(String nom) {
		return nom.equals("minecraft:the_nether") ? NETHER : OVERWORLD;
	}
}
