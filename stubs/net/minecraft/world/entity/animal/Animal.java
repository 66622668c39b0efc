// Stand-in for Minecraft's Animal (not served here): plain behaviour for running Strata.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Animal extends LivingEntity {
	private int inLove;

	protected Animal(Level level) {
		super(level, UUID.randomUUID());
	}

	public boolean canFallInLove() {
		return inLove <= 0;
	}

	/** Nourri : l'animal cherche un partenaire pendant 600 tics. */
	public void setInLove() {
		if (canFallInLove()) {
			inLove = 600;
		}
	}

	public boolean isInLove() {
		return inLove > 0;
	}
}
