// Stand-in for Minecraft's ServerboundPlayerActionPacket (not served here): plain behaviour for running Strata.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
	private final Action action;

	public ServerboundPlayerActionPacket(Action action) {
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	public enum Action {
		RELEASE_USE_ITEM, SWAP_ITEM_WITH_OFFHAND
	}
}
