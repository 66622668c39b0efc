// Stand-in for Minecraft's ModelPart (not served here): plain behaviour for running Strata.
package net.minecraft.client.model.geom;

import java.util.Map;

/** Une partie cuite : ses boîtes nommées (largeur, hauteur, profondeur) et son échelle. */
public record ModelPart(Map<String, float[]> boxes, float scale) {
}
