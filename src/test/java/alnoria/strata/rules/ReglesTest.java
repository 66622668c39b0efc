/*
 * Checks each server rule mixin by comparing a player or animal in the overworld with one in an
 * era dimension. declenche resets RuleStatus, declares every rule from Strata.REGLES again,
 * asserts the named rule is off, runs the action, then asserts the rule fired. The era-side
 * assertion sits inside the action, so the rule must fire during it. Players come from Jeu and are
 * not in the player list. Further tests cover a missing registry, portal frames and per-player era
 * overrides.
 */
package alnoria.strata.rules;

import static alnoria.strata.Jeu.joueur;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.portal.PortalShape;
import net.minecraft.world.phys.BlockHitResult;

import alnoria.strata.Jeu;
import alnoria.strata.Strata;
import alnoria.strata.era.Capability;

/** Les mixins serveur, appliqués par le chargeur, sur des joueurs et animaux de chaque époque. */
class ReglesTest {
	/** La règle n'est pas déclenchée avant l'action, et l'est après. */
	private static void declenche(String regle, Runnable action) {
		// Without the reset, a rule fired by an earlier test would fail the first check. Without
		// declare, the rule would be missing from the snapshot.
		RuleStatus.reset();
		Strata.REGLES.forEach(RuleStatus::declare);
		assertFalse(RuleStatus.snapshot().get(regle), regle);
		action.run();
		assertTrue(RuleStatus.snapshot().get(regle), regle);
	}

	private static Animal animal(Level niveau) {
		// An empty anonymous subclass gives a concrete Animal in the given level.
		return new Animal(niveau) {
		};
	}

	private static ItemStack bouclier() {
		return new ItemStack(new ShieldItem(new Item.Properties()));
	}

	@Test
	void pasDeRechargeDAttaqueEnCombat() {
		ServerPlayer present = joueur("minecraft:overworld");
		ServerPlayer combat = joueur("strata:combat");
		present.resetAttackStrengthTicker();
		combat.resetAttackStrengthTicker();
		// Right after the reset, the overworld player's attack strength is below full. In combat
		// it must already be 1.
		assertTrue(present.getAttackStrengthScale(0) < 1F);
		declenche("no_attack_cooldown", () -> assertEquals(1F, combat.getAttackStrengthScale(0)));
	}

	@Test
	void pasDeMainSecondaireEnCombat() {
		ItemStack a = bouclier();
		ItemStack b = bouclier();
		ServerPlayer present = joueur("minecraft:overworld");
		present.setItemInHand(InteractionHand.MAIN_HAND, a);
		present.setItemInHand(InteractionHand.OFF_HAND, b);
		present.connection.handlePlayerAction(new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND));
		// In the overworld the swap goes through, and the main-hand stack ends up in the off hand.
		assertEquals(a, present.getItemInHand(InteractionHand.OFF_HAND));

		ServerPlayer combat = joueur("strata:combat");
		combat.setItemInHand(InteractionHand.MAIN_HAND, a);
		combat.setItemInHand(InteractionHand.OFF_HAND, b);
		declenche("no_offhand", () -> combat.connection.handlePlayerAction(
				new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND)));
		// In combat the swap packet is ignored, so a stays in the main hand.
		assertEquals(a, combat.getItemInHand(InteractionHand.MAIN_HAND));
		// Les autres actions passent encore.
		combat.startUsingItem(InteractionHand.MAIN_HAND);
		combat.connection.handlePlayerAction(new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.RELEASE_USE_ITEM));
		// RELEASE_USE_ITEM still stops the item use in combat.
		assertFalse(combat.isUsingItem());

		ServerLevel niveau = combat.level();
		BlockHitResult coup = new BlockHitResult(new BlockPos(0, 70, 0));
		// Off-hand use fails in combat, both in the air and on a block. Main-hand use in combat
		// and off-hand use in the overworld both consume.
		assertEquals(InteractionResult.FAIL, combat.gameMode.useItem(combat, niveau, b, InteractionHand.OFF_HAND));
		assertEquals(InteractionResult.FAIL, combat.gameMode.useItemOn(combat, niveau, b, InteractionHand.OFF_HAND, coup));
		assertEquals(InteractionResult.CONSUME, combat.gameMode.useItem(combat, niveau, a, InteractionHand.MAIN_HAND));
		assertEquals(InteractionResult.CONSUME, present.gameMode.useItem(present, present.level(), b, InteractionHand.OFF_HAND));
	}

	@Test
	void pasDeBouclierPourLeJoueurEnCombat() {
		ServerPlayer present = joueur("minecraft:overworld");
		ServerPlayer combat = joueur("strata:combat");
		Animal vache = animal(combat.level());
		// All three hold a shield in use. Only the combat player loses blocking; the animal in the
		// same level keeps it.
		for (var entite : java.util.List.of(present, combat, vache)) {
			entite.setItemInHand(InteractionHand.MAIN_HAND, bouclier());
			entite.startUsingItem(InteractionHand.MAIN_HAND);
		}
		assertTrue(present.isBlocking());
		assertTrue(vache.isBlocking());
		declenche("no_shield", () -> assertFalse(combat.isBlocking()));
	}

	@Test
	void pasDeSprintEnBeta() {
		ServerPlayer joueur = joueur("minecraft:overworld");
		joueur.setSprinting(true);
		assertTrue(joueur.isSprinting());
		// Sprinting started in the overworld. After the move to beta, turning it back on is
		// refused and fires no_sprint.
		joueur.teleportTo(Jeu.niveau(Jeu.SERVEUR, "strata:beta"), 0, 64, 0, java.util.Set.of(), 0, 0, true);
		declenche("no_sprint", () -> {
			joueur.setSprinting(false);
			joueur.setSprinting(true);
		});
		assertFalse(joueur.isSprinting());
	}

	@Test
	void pasDXpEtToujoursFaimEnBeta() {
		ServerPlayer present = joueur("minecraft:overworld");
		ServerPlayer beta = joueur("strata:beta");
		present.giveExperiencePoints(5);
		assertEquals(5, present.totalExperience);
		// The fresh overworld player cannot eat, while the beta player can regardless of hunger.
		assertFalse(present.canEat(false));
		declenche("no_xp", () -> beta.giveExperiencePoints(5));
		// XP gain is dropped entirely in beta, so the total stays 0 instead of 5.
		assertEquals(0, beta.totalExperience);
		declenche("can_always_eat", () -> assertTrue(beta.canEat(false)));
	}

	@Test
	void pasDeSoinPourLeJoueurEnPrimordial() {
		ServerPlayer joueur = joueur("strata:primordial");
		Animal vache = animal(joueur.level());
		joueur.hurt(5);
		vache.hurt(5);
		vache.heal(5);
		// In primordial the animal heals back to 20. Only the player is held at 15, which is 20
		// minus the 5 damage.
		assertEquals(20F, vache.getHealth());
		declenche("no_regen", () -> joueur.heal(5));
		assertEquals(15F, joueur.getHealth());
	}

	@Test
	void pasDeReproductionDansLeNiveauPrimordial() {
		Animal present = animal(Jeu.niveau(Jeu.SERVEUR, "minecraft:overworld"));
		Animal primordial = animal(Jeu.niveau(Jeu.SERVEUR, "strata:primordial"));
		present.setInLove();
		assertTrue(present.isInLove());
		declenche("no_breeding", primordial::setInLove);
		// In primordial setInLove fires no_breeding and leaves the animal out of love.
		assertFalse(primordial.isInLove());
	}

	@Test
	void sansRegistreRienNEstRetireDuNiveau() throws Exception {
		// Clears Strata's private static registry through reflection to check that isRemovedIn
		// reports nothing removed when no registry is loaded. The finally block puts it back for
		// the other tests sharing that static.
		Field registre = Strata.class.getDeclaredField("registry");
		registre.setAccessible(true);
		Object charge = registre.get(null);
		registre.set(null, null);
		try {
			assertFalse(ActiveEra.isRemovedIn(Jeu.niveau(Jeu.SERVEUR, "strata:primordial"), Capability.BREEDING));
		} finally {
			registre.set(null, charge);
		}
	}

	@Test
	void pasDePortailDansLesStrates() {
		for (String dimension : java.util.List.of("minecraft:overworld", "strata:combat")) {
			ServerLevel niveau = Jeu.niveau(Jeu.SERVEUR, dimension);
			// Cadre d'obsidienne de 4×5 autour d'un intérieur de 2×3 en x = 1..2, y = 101..103.
			for (int x = 0; x <= 3; x++) {
				for (int y = 100; y <= 104; y++) {
					boolean bord = x == 0 || x == 3 || y == 100 || y == 104;
					niveau.setBlock(new BlockPos(x, y, 0), (bord ? Blocks.OBSIDIAN : Blocks.AIR).defaultBlockState(), Block.UPDATE_CLIENTS);
				}
			}
			// The search starts inside the frame at (2, 102). A shape must be found only in the
			// overworld.
			var forme = PortalShape.findEmptyPortalShape(niveau, new BlockPos(2, 102, 0), Direction.Axis.X);
			assertEquals(dimension.startsWith("minecraft"), forme.isPresent(), dimension);
		}
	}

	@Test
	void unOverrideImposeLesReglesDeLEpoqueForcee() {
		ServerPlayer joueur = joueur("minecraft:overworld");
		// The override applies beta's rules to an overworld player right away: sprint is refused
		// and attack strength is full.
		ActiveEra.override(joueur.getUUID(), "beta");
		joueur.setSprinting(true);
		joueur.resetAttackStrengthTicker();
		assertFalse(joueur.isSprinting());
		// beta hérite de combat.
		assertEquals(1F, joueur.getAttackStrengthScale(0));
		ActiveEra.clearOverride(joueur.getUUID());
		joueur.setSprinting(true);
		assertTrue(joueur.isSprinting());
		// After clearOverride the overworld rules apply again. A UUID that was never overridden
		// reports no override.
		assertFalse(ActiveEra.hasOverride(UUID.randomUUID()));
	}
}
