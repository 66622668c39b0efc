// Stand-in for Minecraft's MinecraftServer (not served here): plain behaviour for running Strata.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/** Le serveur : l'Overworld et un monde par data/&lt;ns&gt;/dimension/&lt;nom&gt;.json, les joueurs, les progrès. */
public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> niveaux = new LinkedHashMap<>();
	private final PlayerList joueurs = new PlayerList(this);
	private final ServerAdvancementManager progres = new ServerAdvancementManager();

	public MinecraftServer() {
		niveaux.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, DimensionType.OVERWORLD));
		ResourceManager.listJson("dimension").forEach((id, json) -> {
			ResourceKey<Level> cle = ResourceKey.create(Registries.DIMENSION, id);
			niveaux.put(cle, new ServerLevel(this, cle, DimensionType.byName(json.get("type").getAsString())));
		});
	}

	/** Le monde de cette clé, ou null s'il n'est pas chargé. */
	public ServerLevel getLevel(ResourceKey<Level> cle) {
		return niveaux.get(cle);
	}

	public ServerLevel overworld() {
		return niveaux.get(Level.OVERWORLD);
	}

	public PlayerList getPlayerList() {
		return joueurs;
	}

	public ServerAdvancementManager getAdvancements() {
		return progres;
	}

	/** Un tic : les joueurs bougent, puis les écouteurs de fin de tic. */
	public void tickServer() {
		for (ServerPlayer joueur : List.copyOf(joueurs.getPlayers())) {
			joueur.tick();
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
