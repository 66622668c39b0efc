// Stand-in for Minecraft's ShieldItem (not served here): plain behaviour for running Strata.
package net.minecraft.world.item;

public class ShieldItem extends Item {
	public ShieldItem(Item.Properties proprietes) {
		super(proprietes);
	}
}
