// Stand-in for Minecraft's BlockItem (not served here): plain behaviour for running Strata.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block bloc;

	public BlockItem(Block bloc, Item.Properties proprietes) {
		super(proprietes);
		this.bloc = bloc;
	}

	public Block getBlock() {
		return bloc;
	}
}
