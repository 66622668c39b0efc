// Stand-in for Minecraft's Blocks (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Les blocs vanilla que le mod et ses données nomment, enregistrés sous minecraft:. */
public final class Blocks {
	/**
	 * Air is a plain Block flagged as air here, not Minecraft's AirBlock.
	 */
	public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().air());
	public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of());
	public static final Block BEDROCK = register("bedrock", Block::new, BlockBehaviour.Properties.of());
	public static final Block BRICKS = register("bricks", Block::new, BlockBehaviour.Properties.of());
	public static final Block OBSIDIAN = register("obsidian", Block::new, BlockBehaviour.Properties.of());
	/**
	 * Water and lava are plain blocks flagged liquid, whereas Minecraft makes them LiquidBlock
	 * instances bound to their fluids.
	 */
	public static final Block WATER = register("water", Block::new, BlockBehaviour.Properties.of().liquid());
	public static final Block LAVA = register("lava", Block::new, BlockBehaviour.Properties.of().liquid());
	public static final Block COBBLESTONE = register("cobblestone", Block::new, BlockBehaviour.Properties.of());
	public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of());
	public static final Block GRASS_BLOCK = register("grass_block", Block::new, BlockBehaviour.Properties.of());
	public static final Block OAK_PLANKS = register("oak_planks", Block::new, BlockBehaviour.Properties.of());
	public static final Block OAK_LEAVES = register("oak_leaves", TintedParticleLeavesBlock::new, BlockBehaviour.Properties.of());

	private Blocks() {
	}

	private static Block register(String nom, Function<BlockBehaviour.Properties, Block> fabrique, BlockBehaviour.Properties proprietes) {
		Identifier id = Identifier.withDefaultNamespace(nom);
		return Registry.register(BuiltInRegistries.BLOCK, id, fabrique.apply(proprietes.setId(ResourceKey.create(Registries.BLOCK, id))));
	}
}
