// Stand-in for Minecraft's BuiltInRegistries (not served here): plain behaviour for running Strata.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class BuiltInRegistries {
	/**
	 * Plain maps here that never freeze, unlike Minecraft's, which reject registration after
	 * bootstrap.
	 */
	public static final Registry<Block> BLOCK = new Registry<>();
	public static final Registry<Item> ITEM = new Registry<>();
	public static final Registry<Feature<?>> FEATURE = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();

	private BuiltInRegistries() {
	}
}
