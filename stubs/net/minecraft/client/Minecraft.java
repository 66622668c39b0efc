// Stand-in for Minecraft's Minecraft (not served here): plain behaviour for running Strata.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

/** Le client : le monde de la dimension du joueur local. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public ClientLevel level;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/** Exécute la tâche sur le fil client (ici, tout de suite). */
	public void execute(Runnable tache) {
		tache.run();
	}
}
