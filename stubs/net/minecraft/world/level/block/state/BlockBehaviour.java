// Stand-in for Minecraft's BlockBehaviour (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
	protected final Properties properties;

	/**
	 * No check that setId was called, unlike Minecraft, which fails when a block's properties
	 * carry no id.
	 */
	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		MapColor mapColor;
		float destroyTime;
		float explosionResistance;
		boolean requiresCorrectToolForDrops;
		boolean lootTable = true;
		boolean air;
		boolean liquid;
		SoundType soundType = SoundType.STONE;
		ResourceKey<Block> id;

		public static Properties of() {
			return new Properties();
		}

		public Properties mapColor(MapColor couleur) {
			mapColor = couleur;
			return this;
		}

		public Properties strength(float durete, float resistance) {
			destroyTime = durete;
			explosionResistance = resistance;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties noLootTable() {
			lootTable = false;
			return this;
		}

		public Properties sound(SoundType son) {
			soundType = son;
			return this;
		}

		public Properties air() {
			air = true;
			return this;
		}

		public Properties liquid() {
			liquid = true;
			return this;
		}

		public Properties setId(ResourceKey<Block> cle) {
			id = cle;
			return this;
		}
	}
}
