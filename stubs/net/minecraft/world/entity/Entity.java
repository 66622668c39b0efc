// Stand-in for Minecraft's Entity (not served here): plain behaviour for running Strata.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
	protected Level level;
	private final UUID uuid;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private boolean onGround;
	private boolean sprinting;
	public double fallDistance;

	protected Entity(Level level, UUID uuid) {
		this.level = level;
		this.uuid = uuid;
	}

	/**
	 * Gravité : un bloc par tic jusqu'à reposer sur un bloc non vide ; à l'atterrissage, la
	 * distance de chute donne les dégâts.
	 */
	public void tick() {
		// Falls a whole block each tick and rests only at a whole-number Y above a non-air block,
		// unlike Minecraft, which moves entities by velocity with gravity and collision boxes.
		boolean appui = y == Math.floor(y) && !level.getBlockState(BlockPos.containing(x, y - 1, z)).isAir();
		if (!appui) {
			double bas = Math.ceil(y) - 1;
			fallDistance += y - bas;
			y = bas;
			appui = !level.getBlockState(BlockPos.containing(x, y - 1, z)).isAir();
		}
		if (appui && !onGround) {
			causeFallDamage(fallDistance);
			fallDistance = 0;
		}
		onGround = appui;
	}

	protected void causeFallDamage(double distance) {
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setRot(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public boolean onGround() {
		return onGround;
	}

	public void resetFallDistance() {
		fallDistance = 0;
	}

	public void setSprinting(boolean sprint) {
		sprinting = sprint;
	}

	public boolean isSprinting() {
		return sprinting;
	}
}
