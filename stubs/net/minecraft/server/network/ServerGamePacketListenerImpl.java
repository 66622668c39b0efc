// Stand-in for Minecraft's ServerGamePacketListenerImpl (not served here): plain behaviour for running Strata.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** La connexion d'un joueur : ce qui lui est envoyé est gardé, puis livré au client. */
public class ServerGamePacketListenerImpl {
	public ServerPlayer player;
	private final List<Packet> envoyes = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void send(Packet paquet) {
		envoyes.add(paquet);
		paquet.handle(Minecraft.getInstance());
	}

	public List<Packet> sent() {
		return envoyes;
	}

	public void handlePlayerAction(ServerboundPlayerActionPacket paquet) {
		switch (paquet.getAction()) {
			case SWAP_ITEM_WITH_OFFHAND -> {
				ItemStack secondaire = player.getItemInHand(InteractionHand.OFF_HAND);
				player.setItemInHand(InteractionHand.OFF_HAND, player.getItemInHand(InteractionHand.MAIN_HAND));
				player.setItemInHand(InteractionHand.MAIN_HAND, secondaire);
			}
			case RELEASE_USE_ITEM -> player.stopUsingItem();
		}
	}
}
