// Stand-in for Minecraft's Gui (not served here): plain behaviour for running Strata.
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class Gui {
	private static final Identifier FOOD_FULL = Identifier.withDefaultNamespace("hud/food_full");
	private static final Identifier FOOD_HALF = Identifier.withDefaultNamespace("hud/food_half");
	private static final Identifier FOOD_EMPTY = Identifier.withDefaultNamespace("hud/food_empty");

	/** Dix icônes de nourriture, de droite à gauche depuis x ; chacune vaut deux points. */
	public void extractFood(GuiGraphicsExtractor g, Player joueur, int x, int y) {
		int faim = joueur.getFoodLevel();
		for (int i = 0; i < 10; i++) {
			int points = faim - 2 * i;
			g.blitSprite(points >= 2 ? FOOD_FULL : points == 1 ? FOOD_HALF : FOOD_EMPTY, x - i * 8 - 9, y);
		}
	}
}
