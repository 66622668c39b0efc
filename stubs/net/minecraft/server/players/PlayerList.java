// Stand-in for Minecraft's PlayerList (not served here): plain behaviour for running Strata.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer serveur;
	private final List<ServerPlayer> joueurs = new ArrayList<>();

	public PlayerList(MinecraftServer serveur) {
		this.serveur = serveur;
	}

	public List<ServerPlayer> getPlayers() {
		return joueurs;
	}

	/** Le joueur se connecte : son client entre dans son monde. */
	public void placeNewPlayer(ServerPlayer joueur) {
		joueurs.add(joueur);
		joueur.connection.send(new ClientboundRespawnPacket(joueur.level().dimension(), joueur.level().dimensionType()));
	}

	/** Le joueur se déconnecte. */
	public void remove(ServerPlayer joueur) {
		joueurs.remove(joueur);
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(joueur.connection, serveur);
	}
}
