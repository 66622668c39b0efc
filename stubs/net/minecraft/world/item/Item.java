// Stand-in for Minecraft's Item (not served here): plain behaviour for running Strata.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
	private final Properties proprietes;

	public Item(Properties proprietes) {
		this.proprietes = proprietes;
	}

	/** La clé de traduction : "block.ns.nom" avec le préfixe de bloc, "item.ns.nom" sinon. */
	public String getDescriptionId() {
		var id = proprietes.id.identifier();
		return (proprietes.prefixeBloc ? "block." : "item.") + id.getNamespace() + "." + id.getPath();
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
