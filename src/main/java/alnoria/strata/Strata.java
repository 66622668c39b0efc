package alnoria.strata;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import alnoria.strata.block.StrataBlocks;
import alnoria.strata.era.EraJsonLoader;
import alnoria.strata.era.EraRegistry;
import alnoria.strata.net.EraSync;
import alnoria.strata.net.EraSyncPayload;
import alnoria.strata.rules.RuleStatus;
import alnoria.strata.sound.StrataSounds;
import alnoria.strata.world.BrickPyramidFeature;
import alnoria.strata.world.FallThrough;
import alnoria.strata.world.ObsidianWallFeature;
import alnoria.strata.world.OldBedrockFeature;

/**
 * Point d'entrée commun du mod Strata : enregistre les features, blocs et sons,
 * charge les époques et déclare les règles.
 */
public class Strata implements ModInitializer {
	public static final String MOD_ID = "strata";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/** Fichiers d'époque chargés au démarrage. */
	public static final List<String> FICHIERS_EPOQUES = List.of("present", "combat", "beta", "primordial");

	/** Active les commandes de développement. */
	public static final boolean COMMANDES_DE_DEV = false;

	/** Règles déclarées à RuleStatus au démarrage. */
	public static final List<String> REGLES = List.of(
			"no_attack_cooldown",
			"no_offhand",
			"no_shield",
			"no_hunger",
			"no_sprint",
			"no_xp",
			"no_regen",
			"food_heals",
			"can_always_eat",
			"pierce",
			"soft_landing",
			"hud_no_hunger",
			"hud_no_xp",
			"no_breeding"
	);

	/** Feature de pyramide de briques. */
	public static Feature<NoneFeatureConfiguration> pyramideDeBriques;
	/** Feature de mur d'obsidienne. */
	public static Feature<NoneFeatureConfiguration> murDObsidienne;

	/** Feature de la vieille bedrock. */
	public static Feature<NoneFeatureConfiguration> vieilleBedrock;

	private static EraRegistry registry;

	/** Registre des époques chargé au démarrage. */
	public static EraRegistry eras() {
		return registry;
	}

	@Override
	public void onInitialize() {
		// Features, blocks and sounds are registered here, during initialization, before anything
		// asks for them.
		pyramideDeBriques = Registry.register(
				BuiltInRegistries.FEATURE,
				Identifier.fromNamespaceAndPath(MOD_ID, "brick_pyramid"),
				new BrickPyramidFeature(NoneFeatureConfiguration.CODEC)
		);
		murDObsidienne = Registry.register(
				BuiltInRegistries.FEATURE,
				Identifier.fromNamespaceAndPath(MOD_ID, "obsidian_wall"),
				new ObsidianWallFeature(NoneFeatureConfiguration.CODEC)
		);
		// This call also fills the model-carrier table that EraModels reads on the client.
		StrataBlocks.enregistrer();
		StrataSounds.enregistrer();
		vieilleBedrock = Registry.register(
				BuiltInRegistries.FEATURE,
				Identifier.fromNamespaceAndPath(MOD_ID, "old_bedrock"),
				new OldBedrockFeature(NoneFeatureConfiguration.CODEC)
		);
		// This throws IllegalStateException when an era file is missing or unreadable, so a broken
		// jar stops startup here.
		registry = chargerEpoques();
		LOGGER.info("[strata] {} époques chargées", registry.all().size());
		// Every rule in REGLES is declared once, in list order.
		REGLES.forEach(RuleStatus::declare);
		// The payload type must be registered before EraSync sends it and before the client
		// registers its receiver.
		PayloadTypeRegistry.clientboundPlay().register(EraSyncPayload.TYPE, EraSyncPayload.CODEC);
		// Place la vieille bedrock dans tous les biomes de l'Overworld, à l'étape RAW_GENERATION.
		BiomeModifications.addFeature(
				BiomeSelectors.foundInOverworld(),
				GenerationStep.Decoration.RAW_GENERATION,
				ResourceKey.create(
						Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath(MOD_ID, "old_bedrock")
				)
		);
		// À chaque fin de tick serveur : synchronisation d'époque puis FallThrough pour tous les joueurs.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			EraSync.tick(server.getPlayerList().getPlayers());
			FallThrough.tick(server.getPlayerList().getPlayers());
		});
		// Un joueur qui se déconnecte est oublié : à son retour, il reçoit de nouveau sa trame.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			EraSync.oublier(handler.player.getUUID());
			FallThrough.oublier(handler.player.getUUID());
		});
		LOGGER.info("[strata] synchronisation d'époque enregistrée");
	}

	/**
	 * Charge les JSON d'époque depuis les ressources du jar ; échoue si un fichier
	 * est absent ou illisible.
	 */
	public static EraRegistry chargerEpoques() {
		// The JSON texts keep the order of FICHIERS_EPOQUES and are handed to the parser together.
		List<String> jsons = new ArrayList<>();

		for (String nom : FICHIERS_EPOQUES) {
			String chemin = "/strata/eras/" + nom + ".json";

			// Each path is absolute in the jar: "combat" becomes /strata/eras/combat.json.
			try (InputStream in = Strata.class.getResourceAsStream(chemin)) {
				if (in == null) {
					throw new IllegalStateException("époque introuvable : " + chemin);
				}

				jsons.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (IllegalStateException e) {
				throw e;
			} catch (Exception e) {
				throw new IllegalStateException("lecture impossible de " + chemin, e);
			}
		}

		return EraJsonLoader.parseAll(jsons);
	}
}
