/*
 * Exercises the client mixins through ordinary game calls. Each test first sets the era the client
 * holds: epoque pushes that era's effective removed capabilities into ClientEraState and replaces
 * the client world. The tests then check block models, fluids, baby models, sounds, the wool
 * undercoat, falling leaves, the hunger bar and mob textures. ClientEraState and
 * Minecraft.getInstance().level are static state shared by all tests, so each test sets the era it
 * needs before asserting. The last test covers a held era that is unknown or null.
 */
package alnoria.strata.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.AdultAndBabyModelPair;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.animal.cow.CowModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.block.FluidStateModelSet;
import net.minecraft.client.renderer.entity.layers.SheepWoolUndercoatLayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.sprite.MaterialBaker;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import alnoria.strata.Jeu;
import alnoria.strata.Strata;
import alnoria.strata.block.StrataBlocks;
import alnoria.strata.era.Capability;
import alnoria.strata.rules.RuleStatus;

/** Les mixins client, appliqués par le chargeur, avec l'époque reçue ou la dimension du monde client. */
class ClientTest {
	static {
		// Runs Jeu's static boot before any client class is used.
		Jeu.SERVEUR.getClass();
	}

	private static Identifier id(String texte) {
		return Identifier.parse(texte);
	}

	private static ClientLevel monde(String dimension) {
		// Every test world uses the overworld dimension type. Only the dimension key changes
		// between eras.
		return new ClientLevel(ResourceKey.create(Registries.DIMENSION, id(dimension)), DimensionType.OVERWORLD);
	}

	/** Le client tient cette époque, et son monde est celui de l'époque (ou cette dimension). */
	private static void epoque(String id, String dimension) {
		EnumSet<Capability> retirees = EnumSet.noneOf(Capability.class);
		// An unknown id copies an empty set, so nothing is removed for it.
		retirees.addAll(Strata.eras().effectiveRemoved(id));
		ClientEraState.update(id, retirees, false);
		Minecraft.getInstance().level = monde(dimension);
	}

	private static void epoque(String id) {
		// The present maps to the overworld, and every other id maps to a strata dimension of the
		// same name, for example beta to strata:beta.
		epoque(id, id.equals("present") ? "minecraft:overworld" : "strata:" + id);
	}

	private static final CowModel ADULTE = new CowModel(CowModel.createBodyLayer().bakeRoot());
	/**
	 * The baby model is the same body layer passed through BABY_TRANSFORMER before baking.
	 */
	private static final CowModel PETIT = new CowModel(CowModel.createBodyLayer().apply(CowModel.BABY_TRANSFORMER).bakeRoot());
	/**
	 * A sound that beta plays silently and the present plays normally, as the sound test asserts.
	 */
	private static final Identifier ROT = id("minecraft:entity.player.burp");

	@Test
	void lesBlocsPrennentLeModeleDuPorteurDeLEpoque() {
		BlockStateModelSet modeles = new BlockStateModelSet();
		epoque("combat");
		assertEquals(id("strata:block/combat/stone"), modeles.get(Blocks.STONE.defaultBlockState()).model());
		assertEquals(id("strata:block/combat/oak_leaves"), modeles.get(Blocks.OAK_LEAVES.defaultBlockState()).model());
		// Bricks have no combat model, so the vanilla model passes through.
		assertEquals(id("minecraft:block/bricks"), modeles.get(Blocks.BRICKS.defaultBlockState()).model());
		// L'état porteur lui-même garde son modèle.
		assertEquals(id("strata:block/beta/dirt"), modeles.get(StrataBlocks.porteurDeModeles("beta").etatPour(2)).model());
		epoque("beta");
		assertEquals(id("strata:block/beta/grass_block"), modeles.get(Blocks.GRASS_BLOCK.defaultBlockState()).model());
		epoque("present");
		assertEquals(id("minecraft:block/stone"), modeles.get(Blocks.STONE.defaultBlockState()).model());
		// The held era is the present and the world is an unknown strata dimension; stone must
		// still resolve to the vanilla model.
		epoque("present", "strata:inconnue");
		assertEquals(id("minecraft:block/stone"), modeles.get(Blocks.STONE.defaultBlockState()).model());
	}

	@Test
	void lesFluidesDEpoqueSontCuitsAvecLesAutres() {
		Map<Fluid, FluidModel> vanilla = FluidStateModelSet.bake(new MaterialBaker());
		FluidStateModelSet fluides = new FluidStateModelSet(vanilla);
		// Six era fluid models are expected to be baked next to the vanilla map.
		assertEquals(6, EraFluids.nombre());
		epoque("beta");
		// The flowing water state also gets beta's still texture, so both water states map to the
		// era model.
		assertEquals(id("strata:block/beta/water_still"), fluides.get(Fluids.FLOWING_WATER.defaultFluidState()).still());
		epoque("primordial");
		assertEquals(id("strata:block/primordial/lava_flow"), fluides.get(Fluids.LAVA.defaultFluidState()).flow());
		epoque("present");
		// In the present the vanilla model object itself comes back, not an equal copy.
		assertSame(vanilla.get(Fluids.WATER), fluides.get(Fluids.WATER.defaultFluidState()));
	}

	@Test
	void horsDuPresentLesPetitsOntLeModeleDEpoque() {
		var paire = new AdultAndBabyModelPair<>(ADULTE, PETIT);
		epoque("present");
		assertSame(PETIT, paire.getModel(true));
		epoque("beta");
		Model<?> dEpoque = paire.getModel(true);
		// Outside the present the baby model is swapped for another CowModel. A new pair built
		// from the same models returns that very instance, so the era model is reused.
		assertNotSame(PETIT, dEpoque);
		assertInstanceOf(CowModel.class, dEpoque);
		assertSame(dEpoque, new AdultAndBabyModelPair<>(ADULTE, PETIT).getModel(true));
		assertSame(ADULTE, paire.getModel(false));
		Model<?> autre = new Model<>(ADULTE.root()) {
		};
		// An anonymous Model subclass has no era counterpart, so its baby model passes unchanged.
		assertSame(PETIT, new AdultAndBabyModelPair<Model<?>>(autre, PETIT).getModel(true));
	}

	@Test
	void lesSonsSontSubstituesOuCoupesSelonLEpoque() {
		SoundManager sons = new SoundManager();
		SoundEngine moteur = new SoundEngine();
		epoque("beta");
		// In beta, player hurt resolves to strata's own event and cow ambient gives null. After
		// switching to the present, the hurt lookup gives null again.
		assertEquals(id("strata:beta.player.hurt"), sons.getSoundEvent(id("minecraft:entity.player.hurt")).id());
		assertNull(sons.getSoundEvent(id("minecraft:entity.cow.ambient")));
		// A muted sound still reports a start, but silently, and takes no channel. That is why
		// only cow ambient is left in channels().
		assertEquals(SoundEngine.PlayResult.STARTED_SILENTLY, moteur.play(new SoundInstance(ROT)));
		// Muet hérité de combat.
		assertEquals(SoundEngine.PlayResult.STARTED_SILENTLY, moteur.play(new SoundInstance(id("minecraft:entity.player.attack.sweep"))));
		assertEquals(SoundEngine.PlayResult.STARTED, moteur.play(new SoundInstance(id("minecraft:entity.cow.ambient"))));
		assertEquals(List.of(id("minecraft:entity.cow.ambient")), moteur.channels());
		epoque("present");
		assertNull(sons.getSoundEvent(id("minecraft:entity.player.hurt")));
		assertEquals(SoundEngine.PlayResult.STARTED, moteur.play(new SoundInstance(ROT)));
	}

	@Test
	void laSousCoucheDeLaineNeSeDessineQueDansLePresent() {
		List<Identifier> rendu = new ArrayList<>();
		SheepWoolUndercoatLayer couche = new SheepWoolUndercoatLayer();
		epoque("present");
		couche.submit(rendu);
		epoque("combat");
		couche.submit(rendu);
		// Only the call made in the present draws the undercoat, which gives one entry.
		assertEquals(1, rendu.size());
	}

	@Test
	void pasDeFeuillesQuiTombentDansLesStrates() {
		var teintees = new TintedParticleLeavesBlock(BlockBehaviour.Properties.of());
		var sansTeinte = new UntintedParticleLeavesBlock(BlockBehaviour.Properties.of());
		for (String dimension : List.of("minecraft:overworld", "strata:beta")) {
			ClientLevel monde = monde(dimension);
			teintees.spawnFallingLeavesParticle(monde, BlockPos.containing(0, 70, 0), RandomSource.create(1));
			sansTeinte.spawnFallingLeavesParticle(monde, BlockPos.containing(0, 70, 0), RandomSource.create(1));
			// No era is set here; only the world passed in changes. Each leaf block adds one
			// particle in the overworld and none in a strata dimension, giving 2 or 0.
			assertEquals(dimension.equals("minecraft:overworld") ? 2 : 0, monde.particles().size(), dimension);
		}
	}

	@Test
	void pasDeBarreDeFaimQuandLaFaimEstRetiree() {
		Gui gui = new Gui();
		GuiGraphicsExtractor dessin = new GuiGraphicsExtractor();
		epoque("combat");
		gui.extractFood(dessin, Jeu.joueur("minecraft:overworld"), 100, 10);
		// Combat keeps hunger, so the food row draws 10 entries and hud_no_hunger stays off.
		assertEquals(10, dessin.drawn().size());
		assertFalse(RuleStatus.snapshot().get("hud_no_hunger"));
		epoque("beta");
		gui.extractFood(dessin, Jeu.joueur("minecraft:overworld"), 100, 10);
		// The same extractor is reused. Its size stays at 10 after the beta call, so nothing more
		// was drawn, and hud_no_hunger has fired.
		assertEquals(10, dessin.drawn().size());
		assertTrue(RuleStatus.snapshot().get("hud_no_hunger"));
	}

	@Test
	void lesMobsPrennentLaTextureDeLEpoque() {
		TextureManager textures = new TextureManager();
		Identifier vache = id("minecraft:textures/entity/cow/cow.png");
		epoque("beta");
		var texture = textures.getTexture(vache);
		// In beta the cow texture is replaced by beta's own texture, which is also loaded. Combat
		// and the present return the original location.
		assertEquals(id("strata:textures/entity/beta/cow/cow.png"), texture.location());
		assertTrue(texture.loaded());
		epoque("combat");
		assertEquals(vache, textures.getTexture(vache).location());
		epoque("present");
		assertEquals(vache, textures.getTexture(vache).location());
	}

	@Test
	void uneEpoqueNulleOuInconnueNeChangeQueCeQuiNAttendPasLePresent() {
		List<Identifier> rendu = new ArrayList<>();
		// With an unknown era, the burp sound plays normally and player hurt is not redirected.
		ClientEraState.update("inconnue", EnumSet.noneOf(Capability.class), false);
		assertEquals(SoundEngine.PlayResult.STARTED, new SoundEngine().play(new SoundInstance(ROT)));
		assertNull(new SoundManager().getSoundEvent(id("minecraft:entity.player.hurt")));
		new SheepWoolUndercoatLayer().submit(rendu);
		ClientEraState.update(null, EnumSet.noneOf(Capability.class), false);
		// With a null era the cow texture is unchanged, yet the baby model is still swapped. The
		// undercoat was drawn in neither case, so rendu stays empty.
		assertEquals(id("minecraft:textures/entity/cow/cow.png"), new TextureManager().getTexture(id("minecraft:textures/entity/cow/cow.png")).location());
		assertNotSame(PETIT, new AdultAndBabyModelPair<>(ADULTE, PETIT).getModel(true));
		new SheepWoolUndercoatLayer().submit(rendu);
		assertEquals(List.of(), rendu);
	}
}
