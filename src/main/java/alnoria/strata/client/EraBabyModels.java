package alnoria.strata.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.animal.cow.CowModel;
import net.minecraft.client.model.animal.pig.PigModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;

import alnoria.strata.Strata;

/**
 * Modèles de bébé d'époque, construits à la demande pour les classes de modèle
 * adulte prises en charge (vache, cochon) et mis en cache par classe.
 */
public final class EraBabyModels {
	/**
	 * Each supplier builds a new baby model from the vanilla layer with the baby transformer
	 * applied. Nothing is built until the first request.
	 */
	private static final Map<Class<?>, Supplier<Model<?>>> FABRIQUES = Map.of(
			CowModel.class, () -> new CowModel(
					CowModel.createBodyLayer().apply(CowModel.BABY_TRANSFORMER).bakeRoot()
			),
			PigModel.class, () -> new PigModel(
					PigModel.createBodyLayer(CubeDeformation.NONE)
							.apply(PigModel.BABY_TRANSFORMER).bakeRoot()
			)
	);

	private static final Map<Class<?>, Model<?>> CACHE = new HashMap<>();

	private EraBabyModels() {
	}

	/**
	 * Le modèle bébé correspondant à un modèle adulte, en remontant sa hiérarchie de
	 * classes jusqu'à une classe prise en charge.
	 *
	 * @param adulte modèle adulte
	 * @return le modèle bébé construit, ou null si aucune classe n'est prise en charge
	 */
	public static Model<?> pour(Model<?> adulte) {
		if (adulte == null) {
			return null;
		}

		// The walk goes from the most specific class upward. A subclass of CowModel gets the cow
		// baby, and the nearest supported ancestor wins.
		for (Class<?> c = adulte.getClass(); c != null; c = c.getSuperclass()) {
			Supplier<Model<?>> fabrique = FABRIQUES.get(c);

			if (fabrique != null) {
				// The cache is keyed on the supported class, not the subclass, so every subclass
				// shares one instance. It is built and logged only once.
				return CACHE.computeIfAbsent(
						c, k -> {
							Strata.LOGGER.info("[strata] modèle de bébé d'époque construit pour {}", k.getSimpleName());
							return fabrique.get();
						}
				);
			}
		}

		return null;
	}
}
