// Stand-in for Minecraft's Registries (not served here): plain behaviour for running Strata.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Only four registry keys are declared in this stub; Minecraft's Registries declares one for each
 * registry.
 */
public final class Registries {
	public static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("block"));
	public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("item"));
	public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension"));
	public static final ResourceKey<Registry<PlacedFeature>> PLACED_FEATURE =
			ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("worldgen/placed_feature"));

	private Registries() {
	}
}
