// Stand-in for Minecraft's Material (not served here): plain behaviour for running Strata.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record Material(Identifier texture) {
}
