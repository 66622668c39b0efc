// Stand-in for Fabric API's ServerTickEvents (not served here): plain behaviour for running Strata.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
	public static final Event<EndTick> END_SERVER_TICK = new Event<>(ecouteurs -> serveur -> ecouteurs.forEach(e -> e.onEndTick(serveur)));

	private ServerTickEvents() {
	}

	@FunctionalInterface
	public interface EndTick {
		void onEndTick(MinecraftServer serveur);
	}
}
