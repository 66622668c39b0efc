// Stand-in for Minecraft's ServerPlayer (not served here): plain behaviour for running Strata.
package net.minecraft.server.level;

import java.util.Set;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(ServerLevel level, UUID uuid) {
		super(level, uuid);
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) level;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	/** Déplace le joueur ; un changement de monde est annoncé à son client. */
	public boolean teleportTo(ServerLevel cible, double x, double y, double z, Set<?> relatifs, float yRot, float xRot, boolean resetCamera) {
		// Relative flags, resetCamera and the return value are not used here; Minecraft also moves
		// the player between the two levels' entity lists, while here the level field is just
		// swapped and a respawn packet sent.
		boolean autreMonde = cible != level;
		level = cible;
		setPos(x, y, z);
		setRot(yRot, xRot);
		if (autreMonde) {
			connection.send(new ClientboundRespawnPacket(cible.dimension(), cible.dimensionType()));
		}
		return true;
	}
}
