/*
 * Registers the mod's blocks: two old-bedrock blocks, each with a BlockItem, and one item-less
 * model-carrier block per era. Each carrier is stored in a map by era name so client code can
 * fetch it through porteurDeModeles. enregistrer must run before any lookup, or lookups return
 * null.
 */
package alnoria.strata.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import alnoria.strata.Strata;

/**
 * Blocs du mod : vieille bedrock (normale et fissurée) avec leurs items, et blocs
 * porteurs des modèles d'époque.
 */
public final class StrataBlocks {
	private StrataBlocks() {
	}

	private static final float DURETE = 50F;
	private static final float RESISTANCE = 1200F;

	public static Block OLD_BEDROCK;
	public static Block OLD_BEDROCK_FISSURED;

	/**
	 * Enregistre les blocs. Appelé une fois à l'initialisation commune.
	 */
	public static void enregistrer() {
		OLD_BEDROCK = creer(
				"old_bedrock", DURETE, RESISTANCE,
				MapColor.COLOR_BLACK, SoundType.ANCIENT_DEBRIS
		);

		// Same resistance but a third of the hardness: 50 / 3 ≈ 16.7, so the fissured variant
		// breaks about three times faster.
		OLD_BEDROCK_FISSURED = creer(
				"old_bedrock_fissured", DURETE / 3F, RESISTANCE,
				MapColor.COLOR_BLACK, SoundType.ANCIENT_DEBRIS
		);

		// Porteurs des modèles d'époque : incassables, sans table de butin, sans item.
		for (String epoque : List.of("combat", "beta", "primordial")) {
			Identifier id = Identifier.fromNamespaceAndPath(Strata.MOD_ID, "models_" + epoque);
			ModelCarrierBlock porteur = new ModelCarrierBlock(
					BlockBehaviour.Properties.of()
							.strength(-1F, 3_600_000F)
							.noLootTable()
							.setId(ResourceKey.create(Registries.BLOCK, id))
			);
			Registry.register(BuiltInRegistries.BLOCK, id, porteur);
			// Recording the carrier here is what lets porteurDeModeles find it later.
			PORTEURS.put(epoque, porteur);
		}
	}

	/**
	 * Declared after enregistrer, yet static initializers run when the class is first used, so the
	 * map exists before enregistrer writes to it.
	 */
	private static final Map<String, ModelCarrierBlock> PORTEURS = new HashMap<>();

	/** Le bloc porteur d'une époque, ou null si elle n'en a pas. */
	public static ModelCarrierBlock porteurDeModeles(String epoque) {
		// Null for "present" and for any name other than combat, beta and primordial.
		return PORTEURS.get(epoque);
	}

	/**
	 * Builds a breakable block that needs the right tool for drops, and registers it together with
	 * a BlockItem under the same identifier.
	 */
	private static Block creer(String nom, float durete, float resistance, MapColor couleur, SoundType son) {
		Identifier id = Identifier.fromNamespaceAndPath(Strata.MOD_ID, nom);
		ResourceKey<Block> cle = ResourceKey.create(Registries.BLOCK, id);

		Block bloc = new Block(
				BlockBehaviour.Properties.of()
						.mapColor(couleur)
						.strength(durete, resistance)
						.requiresCorrectToolForDrops()
						.sound(son)
						.setId(cle)
		);

		Registry.register(BuiltInRegistries.BLOCK, id, bloc);

		ResourceKey<Item> cleItem = ResourceKey.create(Registries.ITEM, id);
		// useBlockDescriptionPrefix makes the item use the block's description key for its name.
		Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(bloc,
				new Item.Properties().useBlockDescriptionPrefix().setId(cleItem)
		));

		return bloc;
	}
}
