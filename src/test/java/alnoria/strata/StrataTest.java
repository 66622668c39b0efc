/*
 * Checks what the mod registers at startup and how eras load and inherit from their parents. A
 * static block makes the shared test game boot first, then reads the era registry once for all
 * tests. Most tests only query that registry or the built-in registries. The failure test instead
 * loads Strata again in a separate class loader whose resources have primordial.json left out or
 * replaced, and expects chargerEpoques to throw IllegalStateException.
 */
package alnoria.strata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;

import alnoria.strata.block.StrataBlocks;
import alnoria.strata.era.Capability;
import alnoria.strata.era.Era;
import alnoria.strata.era.EraRegistry;

/** Ce que Strata.onInitialize enregistre, et le chargement des époques. */
class StrataTest {
	private static final EraRegistry ERAS;

	static {
		// Touching Jeu.SERVEUR runs Jeu's static initializer, so the game is booted and rules are
		// snapshotted before Strata.eras() is called.
		Jeu.SERVEUR.getClass();
		ERAS = Strata.eras();
	}

	private static Identifier strata(String chemin) {
		return Identifier.fromNamespaceAndPath("strata", chemin);
	}

	@Test
	void leDemarrageEnregistreToutEtNeDeclencheAucuneRegle() {
		// The expected order is the file order, since all() keeps the order in which eras were
		// loaded.
		assertEquals(List.of("present", "combat", "beta", "primordial"), ERAS.all().stream().map(Era::id).toList());
		assertSame(Strata.pyramideDeBriques, BuiltInRegistries.FEATURE.getValue(strata("brick_pyramid")));
		assertSame(Strata.murDObsidienne, BuiltInRegistries.FEATURE.getValue(strata("obsidian_wall")));
		assertSame(Strata.vieilleBedrock, BuiltInRegistries.FEATURE.getValue(strata("old_bedrock")));
		assertSame(StrataBlocks.OLD_BEDROCK, BuiltInRegistries.BLOCK.getValue(strata("old_bedrock")));
		// The fissured block is checked through its item. The cast throws unless the registered
		// item is a BlockItem.
		assertSame(StrataBlocks.OLD_BEDROCK_FISSURED, ((BlockItem) BuiltInRegistries.ITEM.getValue(strata("old_bedrock_fissured"))).getBlock());
		for (String epoque : List.of("combat", "beta", "primordial")) {
			assertSame(StrataBlocks.porteurDeModeles(epoque), BuiltInRegistries.BLOCK.getValue(strata("models_" + epoque)));
			// Model-holder blocks get no item, so looking up an item under their id must give
			// null.
			assertNull(BuiltInRegistries.ITEM.getValue(strata("models_" + epoque)));
		}
		for (Era era : ERAS.all()) {
			// Every era's transition sound must already be registered. The era id serves as the
			// failure message.
			assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse(era.transitionSound())), era.id());
		}
		assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(strata("beta.player.hurt")));
		// The rule names in Strata.REGLES must equal the snapshot keys in the same order, since
		// List.equals compares order. Every rule must still be false after boot.
		assertEquals(Strata.REGLES, List.copyOf(Jeu.REGLES_AU_DEMARRAGE.keySet()));
		assertEquals(Set.of(false), Set.copyOf(Jeu.REGLES_AU_DEMARRAGE.values()));
	}

	@Test
	void lesEpoquesHeritentDeLeursParents() {
		assertEquals(Set.of(), ERAS.effectiveRemoved("present"));
		assertEquals(EnumSet.of(Capability.ATTACK_COOLDOWN, Capability.OFFHAND, Capability.SHIELD,
				Capability.HUNGER, Capability.SPRINT, Capability.XP), ERAS.effectiveRemoved("beta"));
		// primordial's effective set, with everything gathered from its lineage, must hold all
		// eight capabilities.
		assertEquals(EnumSet.allOf(Capability.class), ERAS.effectiveRemoved("primordial"));
		assertEquals(Set.of(), ERAS.effectiveRemoved("inconnue"));
		// A null id also falls back to the empty default, since HashMap accepts a null key in get.
		assertEquals(Set.of(), ERAS.effectiveMutedSounds(null));
		Set<String> muetsBeta = ERAS.effectiveMutedSounds("beta");
		assertTrue(muetsBeta.containsAll(ERAS.effectiveMutedSounds("combat")) && muetsBeta.containsAll(ERAS.byId("beta").mutedSounds()));
		assertTrue(ERAS.effectiveMutedSounds("primordial").containsAll(muetsBeta));
	}

	@Test
	void presentEtDimensions() {
		assertEquals("present", ERAS.present().id());
		assertEquals("beta", ERAS.byDimension("strata:beta").id());
		// The present claims the overworld. A dimension no era claims, such as the nether, gives
		// null.
		assertEquals("present", ERAS.byDimension("minecraft:overworld").id());
		assertNull(ERAS.byDimension("minecraft:the_nether"));
		assertNull(ERAS.byId("inconnue"));
	}

	@Test
	void chargerEpoquesEchoueSurUnTexteAbsentOuMalforme(@TempDir Path dossier) throws Exception {
		// Four broken setups are tried: no primordial.json at all, truncated JSON, an unknown
		// capability name, and an object without id.
		echoue(dossier.resolve("absent"), Map.of());
		echoue(dossier.resolve("malforme"), Map.of("primordial", "{\"id\": "));
		echoue(dossier.resolve("capacite"), Map.of("primordial", "{\"id\": \"primordial\", \"removes\": [\"VOL\"]}"));
		echoue(dossier.resolve("sans_id"), Map.of("primordial", "{\"parent\": \"beta\"}"));
	}

	/** Charge Strata dans une copie de ses classes où primordial.json est absent ou remplacé. */
	private static void echoue(Path racine, Map<String, String> textes) throws Exception {
		// Finds the directory of compiled classes and resources that holds Strata.
		Path classes = Path.of(Strata.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (var fichiers = Files.walk(classes)) {
			// Copies every file except primordial.json into the temporary root, keeping relative
			// paths, so the era file can be left out or rewritten.
			for (Path f : fichiers.filter(f -> Files.isRegularFile(f) && !f.endsWith("primordial.json")).toList()) {
				Files.createDirectories(racine.resolve(classes.relativize(f)).getParent());
				Files.copy(f, racine.resolve(classes.relativize(f)));
			}
		}
		for (var texte : textes.entrySet()) {
			Files.writeString(racine.resolve("strata/eras/" + texte.getKey() + ".json"), texte.getValue());
		}
		List<URL> chemins = new ArrayList<>(List.of(racine.toUri().toURL()));
		for (String entree : System.getProperty("java.class.path").split(File.pathSeparator)) {
			// The copy goes first and the original classes directory is dropped, so the new loader
			// can never reach the untouched primordial.json.
			if (!Path.of(entree).equals(classes)) chemins.add(Path.of(entree).toUri().toURL());
		}
		// Using the platform loader as parent keeps the already loaded Strata out of reach, so
		// Strata is loaded fresh from these URLs.
		try (URLClassLoader chargeur = new URLClassLoader(chemins.toArray(URL[]::new), ClassLoader.getPlatformClassLoader())) {
			var charger = chargeur.loadClass(Strata.class.getName()).getMethod("chargerEpoques");
			// Reflection wraps the exception thrown by the static method in
			// InvocationTargetException, so the real failure is checked through getCause.
			var erreur = assertThrows(InvocationTargetException.class, () -> charger.invoke(null));
			assertInstanceOf(IllegalStateException.class, erreur.getCause());
		}
	}
}
