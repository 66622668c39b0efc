// Stand-in for Minecraft's Player (not served here): plain behaviour for running Strata.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	/** Tics pour recharger une frappe (vitesse d'attaque 4). */
	private static final float DELAI_ATTAQUE = 5F;

	private int attackStrengthTicker;
	private int foodLevel = 20;
	public int totalExperience;

	protected Player(Level level, UUID uuid) {
		super(level, uuid);
	}

	@Override
	public void tick() {
		attackStrengthTicker++;
		super.tick();
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int nourriture) {
		foodLevel = nourriture;
	}

	public boolean canEat(boolean toujours) {
		return toujours || foodLevel < 20;
	}

	public float getAttackStrengthScale(float partialTick) {
		return Math.max(0F, Math.min(1F, (attackStrengthTicker + partialTick) / DELAI_ATTAQUE));
	}

	/** Après une frappe, la recharge repart de zéro. */
	public void resetAttackStrengthTicker() {
		attackStrengthTicker = 0;
	}

	public void giveExperiencePoints(int points) {
		totalExperience += points;
	}
}
