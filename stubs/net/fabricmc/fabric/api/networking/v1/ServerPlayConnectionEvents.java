// Stand-in for Fabric API's ServerPlayConnectionEvents (not served here): plain behaviour for running Strata.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayConnectionEvents {
	public static final Event<Disconnect> DISCONNECT =
			new Event<>(ecouteurs -> (handler, serveur) -> ecouteurs.forEach(e -> e.onPlayDisconnect(handler, serveur)));

	private ServerPlayConnectionEvents() {
	}

	@FunctionalInterface
	public interface Disconnect {
		void onPlayDisconnect(ServerGamePacketListenerImpl handler, MinecraftServer serveur);
	}
}
