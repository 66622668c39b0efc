/*
 * Drives server tasks through ticks of a fresh MinecraftServer. JUnit builds a new test instance,
 * and so a new server, for each test. ClientEraState, RuleStatus and ActiveEra overrides remain
 * static and shared between tests. Connected players fall below a floor into the next era and
 * receive a title, a sound, advancements and an era frame that ends up in ClientEraState. Other
 * tests call EraTravel, PierceHandler and feature placement directly, and inspect the generated
 * old bedrock floor.
 */
package alnoria.strata.world;

import static alnoria.strata.Jeu.joueur;
import static alnoria.strata.Jeu.niveau;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import alnoria.strata.Jeu;
import alnoria.strata.Strata;
import alnoria.strata.block.StrataBlocks;
import alnoria.strata.client.ClientEraState;
import alnoria.strata.era.Era;
import alnoria.strata.era.EraJsonLoader;
import alnoria.strata.rules.ActiveEra;
import alnoria.strata.rules.RuleStatus;

/** Les tâches serveur, du tic du serveur de remplacement jusqu'au client. */
class ServeurTest {
	private final MinecraftServer serveur = new MinecraftServer();

	private ServerPlayer connecte(String dimension, double y) {
		ServerPlayer joueur = joueur(serveur, dimension, y);
		// Unlike Jeu.joueur alone, this puts the player in the server's player list, so ticks
		// process it.
		serveur.getPlayerList().placeNewPlayer(joueur);
		return joueur;
	}

	private static long trames(ServerPlayer joueur) {
		// Counts custom payload packets sent to the player. The tests treat each one as one era
		// frame.
		return joueur.connection.sent().stream().filter(p -> p instanceof ClientboundCustomPayloadPacket).count();
	}

	private static boolean obtenu(ServerPlayer joueur, String progres) {
		return joueur.getAdvancements().done().contains(Identifier.fromNamespaceAndPath("strata", progres));
	}

	@Test
	void chaqueClientApprendSonEpoqueSansRenvoiInutile() {
		ServerPlayer joueur = connecte("minecraft:overworld", 64);
		serveur.tickServer();
		serveur.tickServer();
		// Two ticks produce one frame, so an unchanged era is not sent again.
		assertEquals(1, trames(joueur));
		assertEquals("present", ClientEraState.eraId());
		ActiveEra.override(joueur.getUUID(), "beta");
		serveur.tickServer();
		// The override changes the era, so a second frame goes out. The client then holds beta as
		// forced, with beta's effective removed set.
		assertEquals(2, trames(joueur));
		assertEquals("beta", ClientEraState.eraId());
		assertTrue(ClientEraState.forced());
		assertEquals(Strata.eras().effectiveRemoved("beta"), ClientEraState.removed());
		ActiveEra.clearOverride(joueur.getUUID());
		serveur.tickServer();
		assertEquals("present", ClientEraState.eraId());
		assertFalse(ClientEraState.forced());
		// Un override inconnu retombe sur l'époque de la dimension.
		ActiveEra.override(joueur.getUUID(), "inconnue");
		serveur.tickServer();
		assertEquals("present", ClientEraState.eraId());
		// Clearing the override keeps the shared static override state from leaking into other
		// tests.
		ActiveEra.clearOverride(joueur.getUUID());
	}

	@Test
	void sousLeFondOnTombeDansLEpoqueSuivante() {
		// At y -70, below the overworld floor, one tick moves the player into combat.
		ServerPlayer joueur = connecte("minecraft:overworld", -70);
		serveur.tickServer();
		assertEquals("strata:combat", joueur.level().dimension().identifier().toString());
		assertEquals(63 + 40, joueur.getY());
		List<Packet> envoyes = joueur.connection.sent();
		// The transition sends the era's display name as a title with the white formatting code,
		// plays the era's transition sound and grants the combat advancement.
		assertTrue(envoyes.contains(new ClientboundSetTitleTextPacket(net.minecraft.network.chat.Component.literal("§fCombat"))));
		assertTrue(envoyes.stream().anyMatch(p -> p instanceof ClientboundSoundPacket s
				&& s.sound().value().location().toString().equals("strata:transition.combat")));
		assertTrue(obtenu(joueur, "combat"));
		assertTrue(RuleStatus.snapshot().get("pierce"));
		// 45 ticks let the player fall and land. Health stays at 20 and soft_landing fires, so
		// that landing causes no fall damage.
		for (int i = 0; i < 45; i++) serveur.tickServer();
		assertTrue(joueur.onGround());
		assertEquals(20F, joueur.getHealth());
		assertTrue(RuleStatus.snapshot().get("soft_landing"));
		assertEquals("combat", ClientEraState.eraId());
		assertEquals("strata:combat", net.minecraft.client.Minecraft.getInstance().level.dimension().identifier().toString());
	}

	@Test
	void lesEpoquesSeSuiventJusquAuPresent() {
		List<String> suite = List.of("strata:combat", "strata:beta", "strata:primordial", "minecraft:overworld");
		// Each of three players starts below the floor of one era and falls into the next. The one
		// leaving primordial comes back to the overworld.
		for (int i = 0; i < 3; i++) {
			ServerPlayer joueur = connecte(suite.get(i), -70);
			serveur.tickServer();
			assertEquals(suite.get(i + 1), joueur.level().dimension().identifier().toString());
		}
		// Index 2 is the third connected player, the one that fell out of primordial.
		assertTrue(obtenu(serveur.getPlayerList().getPlayers().get(2), "full_circle"));
	}

	@Test
	void laBasculeAttendPlusDUnBlocSousLeFond() {
		ServerPlayer joueur = connecte("minecraft:overworld", -64);
		serveur.tickServer();
		// At -64 the first tick only moves the player down to -65, still in the overworld. The
		// switch comes on the next tick.
		assertEquals(-65, joueur.getY());
		assertEquals("minecraft:overworld", joueur.level().dimension().identifier().toString());
		serveur.tickServer();
		assertEquals("strata:combat", joueur.level().dimension().identifier().toString());
	}

	@Test
	void lArriveeResteSousLeHautDuMonde() {
		ServerLevel combat = niveau(serveur, "strata:combat");
		combat.getChunk(0, 0, ChunkStatus.FULL, true);
		// A stone block high in the arrival column must not push the player above 318.
		combat.setBlock(new BlockPos(0, 300, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
		ServerPlayer joueur = connecte("minecraft:overworld", -70);
		serveur.tickServer();
		assertEquals(318, joueur.getY());
	}

	@Test
	void lePresentSansEpoqueEnfantResteSurPlace() {
		var seul = EraJsonLoader.parseAll(List.of("{\"id\": \"present\", \"dimension\": \"minecraft:overworld\"}"));
		// With a present era and no other era, the era after the present is the present itself.
		assertSame(seul.present(), PierceHandler.epoqueSuivante(seul, seul.present()));
	}

	@Test
	void laVieilleBedrockDuFondDonneRockBottom() {
		ServerLevel combat = niveau(serveur, "strata:combat");
		combat.setBlock(new BlockPos(0, -63, 0), StrataBlocks.OLD_BEDROCK.defaultBlockState(), Block.UPDATE_CLIENTS);
		ServerPlayer haut = connecte("strata:combat", -61);
		// Fissured bedrock at -62 sits between the player and the old bedrock at -63. Standing on
		// it grants nothing.
		combat.setBlock(new BlockPos(0, -62, 0), StrataBlocks.OLD_BEDROCK_FISSURED.defaultBlockState(), Block.UPDATE_CLIENTS);
		serveur.tickServer();
		assertFalse(obtenu(haut, "rock_bottom"));
		combat.setBlock(new BlockPos(0, -62, 0), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
		serveur.tickServer();
		serveur.tickServer();
		// Once the fissured block is removed, the player drops to -62, on top of the old bedrock,
		// and gets rock_bottom.
		assertEquals(-62, haut.getY());
		assertTrue(obtenu(haut, "rock_bottom"));
	}

	@Test
	void leVoyageDEpoqueAtterritSurLeTerrain() {
		ServerPlayer joueur = joueur(serveur, "minecraft:overworld", 64);
		Era beta = Strata.eras().byId("beta");
		// niveauDe resolves an era to its server level. An era whose dimension has no level gives
		// null.
		ServerLevel cible = EraTravel.niveauDe(joueur, beta);
		assertSame(niveau(serveur, "strata:beta"), cible);
		assertTrue(EraTravel.deplacer(joueur, cible));
		assertSame(cible, joueur.level());
		assertEquals(65, joueur.getY());
		assertNull(EraTravel.niveauDe(joueur, new Era("x", "X", "strata:nulle_part", null, "", 0, 0, Set.of(), Set.of())));
	}

	@Test
	void sousUnPlafondOnChercheLaPlaceLibreLaPlusHaute() {
		ServerLevel nether = new ServerLevel(serveur, ResourceKey.create(Registries.DIMENSION, Identifier.parse("test:plafond")), DimensionType.NETHER);
		nether.getChunk(0, 0, ChunkStatus.FULL, true);
		// Stone fills y 100 to 127 except a three-block gap at 110 to 112. Travel must pick the
		// highest free space, with feet at 110.
		for (int y = 100; y < 128; y++) {
			if (y < 110 || y > 112) nether.setBlock(new BlockPos(0, y, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
		}
		ServerPlayer joueur = joueur(serveur, "minecraft:overworld", 64);
		EraTravel.deplacer(joueur, nether);
		assertEquals(110, joueur.getY());
	}

	@Test
	void leFondDesEpoquesEstDeVieilleBedrock() {
		ServerLevel primordial = niveau(serveur, "strata:primordial");
		int pleine = 0;
		int fissuree = 0;
		int vide = 0;
		for (int c = 0; c < 16; c++) {
			// c / 4 and c % 4 give chunk coordinates (0,0) through (3,3). That covers x and z from
			// 0 to 63, the area read below.
			primordial.getChunk(c / 4, c % 4, ChunkStatus.FULL, true);
		}
		for (int x = 0; x < 64; x++) {
			for (int z = 0; z < 64; z++) {
				Block fond = primordial.getBlockState(new BlockPos(x, -64, z)).getBlock();
				pleine += fond == StrataBlocks.OLD_BEDROCK ? 1 : 0;
				fissuree += fond == StrataBlocks.OLD_BEDROCK_FISSURED ? 1 : 0;
				vide += fond == Blocks.AIR ? 1 : 0;
				// No vanilla bedrock is allowed in the four layers above the floor.
				for (int y = -63; y < -59; y++) assertFalse(primordial.getBlockState(new BlockPos(x, y, z)).is(Blocks.BEDROCK));
			}
		}
		// Fissures à moitié, et au moins un puits d'effondrement.
		assertEquals(64 * 64, pleine + fissuree + vide);
		// 1500 is a little over a third of the 4096 floor cells, so both kinds must stay common.
		// The message prints all three counts.
		assertTrue(pleine > 1500 && fissuree > 1500 && vide > 0, pleine + " " + fissuree + " " + vide);
		ServerLevel beta = niveau(serveur, "strata:beta");
		beta.getChunk(1, 1, ChunkStatus.FULL, true);
		// In beta, y 0 at (20, 20) must be plain stone.
		assertSame(Blocks.STONE, beta.getBlockState(new BlockPos(20, 0, 20)).getBlock());
		// Le présent ne fissure jamais ; un monde sans époque garde la bedrock vanilla.
		ServerLevel present = niveau(serveur, "minecraft:overworld");
		present.getChunk(1, 1, ChunkStatus.FULL, true);
		assertSame(StrataBlocks.OLD_BEDROCK, present.getBlockState(new BlockPos(16, -64, 16)).getBlock());
		ServerLevel autre = new ServerLevel(serveur, ResourceKey.create(Registries.DIMENSION, Identifier.parse("test:autre")), DimensionType.OVERWORLD);
		autre.getChunk(0, 0, ChunkStatus.FULL, true);
		// A dimension with no era keeps vanilla bedrock at -64.
		assertSame(Blocks.BEDROCK, autre.getBlockState(new BlockPos(0, -64, 0)).getBlock());
	}

	@Test
	void pyramideEtMurSePlacentCommePlaceFeature() {
		ServerLevel niveau = niveau(serveur, "strata:primordial");
		BlockPos origine = new BlockPos(0, 0, 0);
		assertTrue(ConfiguredFeature.read(Identifier.parse("strata:brick_pyramid")).place(niveau, RandomSource.create(1), origine));
		// Bricks at (8, 319, 8) and at (15, 312, 8), with air at (15, 313, 8), check the shape's
		// top and that its edge stops lower.
		assertSame(Blocks.BRICKS, niveau.getBlockState(new BlockPos(8, 319, 8)).getBlock());
		assertSame(Blocks.BRICKS, niveau.getBlockState(new BlockPos(15, 312, 8)).getBlock());
		assertTrue(niveau.getBlockState(new BlockPos(15, 313, 8)).isAir());
		assertTrue(ConfiguredFeature.read(Identifier.parse("strata:obsidian_wall")).place(niveau, RandomSource.create(1), new BlockPos(0, 0, 40)));
		// The wall placed from z 40 reaches z 47 near the floor and stays one block thick in x.
		assertSame(Blocks.OBSIDIAN, niveau.getBlockState(new BlockPos(0, -63, 40)).getBlock());
		assertSame(Blocks.OBSIDIAN, niveau.getBlockState(new BlockPos(0, -62, 47)).getBlock());
		assertTrue(niveau.getBlockState(new BlockPos(1, -62, 47)).isAir());
	}

	@Test
	void unJoueurQuiPartEstOublie() {
		ServerPlayer joueur = connecte("minecraft:overworld", -70);
		serveur.tickServer();
		serveur.tickServer();
		// Leaving and rejoining makes the server forget the player. Its frame is sent again, and
		// the next fall is no longer softened, so health drops.
		serveur.getPlayerList().remove(joueur);
		serveur.getPlayerList().placeNewPlayer(joueur);
		for (int i = 0; i < 45; i++) serveur.tickServer();
		// Sa trame lui est renvoyée, et sa chute n'est plus amortie.
		assertEquals(3, trames(joueur));
		assertTrue(joueur.getHealth() < 20F);
	}
}
