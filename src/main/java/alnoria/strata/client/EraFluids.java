package alnoria.strata.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.MaterialBaker;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import alnoria.strata.Strata;

/**
 * Modèles de fluide d'époque (eau et lave) pour les époques combat, beta et
 * primordial, cuits à partir des textures d'époque avec une teinte blanche.
 */
public final class EraFluids {
	/**
	 * -1 is 0xFFFFFFFF, with every channel at full, so the era textures are drawn untinted.
	 */
	private static final int BLANC = -1;

	/** "époque/fluide" → modèle de fluide cuit. */
	private static final Map<String, FluidModel> MODELES = new HashMap<>();

	private EraFluids() {
	}

	/**
	 * Cuit les modèles de fluide de chaque époque, en remplaçant ceux déjà cuits.
	 */
	public static void cuire(MaterialBaker baker) {
		// Clearing first makes a re-bake replace the models instead of keeping stale ones.
		MODELES.clear();

		// This gives 3 eras × 2 fluids = 6 models, with keys such as "beta/water" and
		// "primordial/lava".
		for (String epoque : List.of("combat", "beta", "primordial")) {
			ajouter(baker, epoque, "water", true);
			ajouter(baker, epoque, "lava", false);
		}

		Strata.LOGGER.info("[strata] {} modèles de fluide d'époque cuits", MODELES.size());
	}

	private static void ajouter(MaterialBaker baker, String epoque, String fluide, boolean translucide) {
		Material dormante = materiau(epoque, fluide + "_still");
		Material courante = materiau(epoque, fluide + "_flow");
		// Recouvrement toujours vanilla.
		Material recouvrement = new Material(Identifier.withDefaultNamespace("block/water_overlay"));

		FluidModel modele = new FluidModel.Unbaked(
				dormante, courante, recouvrement, etat -> BLANC
		).bake(baker, () -> "strata/" + epoque + "/" + fluide);

		MODELES.put(epoque + "/" + fluide, modele);
	}

	/** Texture de bloc d'époque : strata:block/&lt;époque&gt;/&lt;nom&gt;. */
	private static Material materiau(String epoque, String nom) {
		return new Material(Identifier.fromNamespaceAndPath(Strata.MOD_ID, "block/" + epoque + "/" + nom));
	}

	/**
	 * Le modèle de fluide cuit d'une époque, ou null pour un fluide autre que l'eau
	 * ou la lave, ou une époque sans modèle cuit.
	 */
	public static FluidModel pour(String epoque, Fluid fluide) {
		String nom;

		// Still and flowing variants share one model, so FLOWING_WATER renders like WATER.
		if (fluide == Fluids.WATER || fluide == Fluids.FLOWING_WATER) {
			nom = "water";
		} else if (fluide == Fluids.LAVA || fluide == Fluids.FLOWING_LAVA) {
			nom = "lava";
		} else {
			return null;
		}

		// An era that was never baked, such as "present", or a call made before cuire(), returns
		// null.
		return MODELES.get(epoque + "/" + nom);
	}

	/** Nombre de modèles cuits. */
	public static int nombre() {
		return MODELES.size();
	}
}
