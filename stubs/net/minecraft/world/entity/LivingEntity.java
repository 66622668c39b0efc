// Stand-in for Minecraft's LivingEntity (not served here): plain behaviour for running Strata.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health = getMaxHealth();
	private final Map<InteractionHand, ItemStack> mains = new EnumMap<>(InteractionHand.class);
	private InteractionHand mainUtilisee;

	protected LivingEntity(Level level, UUID uuid) {
		super(level, uuid);
	}

	public float getMaxHealth() {
		return 20F;
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float sante) {
		health = Math.max(0F, Math.min(sante, getMaxHealth()));
	}

	public void heal(float montant) {
		if (health > 0F) {
			setHealth(health + montant);
		}
	}

	/**
	 * Health drops at once, with no damage source, armour, shield or invulnerability ticks, unlike
	 * Minecraft's hurt.
	 */
	public void hurt(float degats) {
		setHealth(health - degats);
	}

	/** Trois blocs de chute sans dégâts, puis un point par bloc. */
	@Override
	protected void causeFallDamage(double distance) {
		int degats = (int) Math.ceil(distance - 3);
		if (degats > 0) {
			hurt(degats);
		}
	}

	public ItemStack getItemInHand(InteractionHand main) {
		return mains.getOrDefault(main, ItemStack.EMPTY);
	}

	public void setItemInHand(InteractionHand main, ItemStack pile) {
		mains.put(main, pile);
	}

	public void startUsingItem(InteractionHand main) {
		// Only records the hand; Minecraft also starts a use countdown from the item.
		mainUtilisee = getItemInHand(main).isEmpty() ? null : main;
	}

	public void stopUsingItem() {
		mainUtilisee = null;
	}

	public boolean isUsingItem() {
		return mainUtilisee != null;
	}

	/** Bloque tant qu'un bouclier est en cours d'utilisation. */
	public boolean isBlocking() {
		return isUsingItem() && getItemInHand(mainUtilisee).getItem() instanceof ShieldItem;
	}
}
