// Stand-in for Minecraft's BlockStateModel (not served here): plain behaviour for running Strata.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.resources.Identifier;

public record BlockStateModel(Identifier model) {
}
