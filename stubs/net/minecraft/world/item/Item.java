// Stand-in for Minecraft's Item (not served here): plain behaviour for running Strata.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
	private final Properties proprietes;

	public Item(Properties proprietes) {
		this.proprietes = proprietes;
	}

	public static class Properties {
		boolean prefixeBloc;
		ResourceKey<Item> id;

		public Properties useBlockDescriptionPrefix() {
			prefixeBloc = true;
			return this;
		}

		public Properties setId(ResourceKey<Item> cle) {
			id = cle;
			return this;
		}
	}
}
