// Stand-in for Minecraft's CubeDeformation (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.geom.builders;

/** Gonflement ajouté de chaque côté des boîtes. */
public record CubeDeformation(float grow) {
	public static final CubeDeformation NONE = new CubeDeformation(0);
}
