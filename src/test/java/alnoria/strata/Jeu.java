package alnoria.strata;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.impl.Agent;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import alnoria.strata.rules.RuleStatus;

/** Le jeu de remplacement, démarré une fois pour tous les tests comme le fait le lanceur. */
public final class Jeu {
	/** Les règles telles que le démarrage les laisse. */
	public static final Map<String, Boolean> REGLES_AU_DEMARRAGE;
	/** Un serveur pour les tests qui ne font pas tourner de tic. */
	public static final MinecraftServer SERVEUR;

	static {
		try {
			Agent.boot();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		REGLES_AU_DEMARRAGE = RuleStatus.snapshot();
		SERVEUR = new MinecraftServer();
	}

	private Jeu() {
	}

	public static ServerLevel niveau(MinecraftServer serveur, String dimension) {
		return serveur.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(dimension)));
	}

	/** Un joueur en (0.5, y, 0.5) dans cette dimension, hors de la liste des joueurs. */
	public static ServerPlayer joueur(MinecraftServer serveur, String dimension, double y) {
		ServerPlayer joueur = new ServerPlayer(niveau(serveur, dimension), UUID.randomUUID());
		joueur.setPos(0.5, y, 0.5);
		return joueur;
	}

	public static ServerPlayer joueur(String dimension) {
		return joueur(SERVEUR, dimension, 64);
	}
}
