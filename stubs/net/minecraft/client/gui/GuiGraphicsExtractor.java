// Stand-in for Minecraft's GuiGraphicsExtractor (not served here): plain behaviour for running Strata.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/** Garde ce qui est dessiné, dans l'ordre. */
public class GuiGraphicsExtractor {
	private final List<Drawn> dessins = new ArrayList<>();

	public void blitSprite(Identifier sprite, int x, int y) {
		dessins.add(new Drawn(sprite, x, y));
	}

	public List<Drawn> drawn() {
		return List.copyOf(dessins);
	}

	public record Drawn(Identifier sprite, int x, int y) {
	}
}
