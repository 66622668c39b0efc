package alnoria.strata;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Attribution des advancements du mod, déclarés sous le namespace strata.
 */
public final class Advancements {
	private Advancements() {
	}

	/**
	 * Attribue le progrès nommé (sous le namespace strata) au joueur, avec le critère
	 * "strata". Sans effet si le serveur est absent ; journalise un avertissement si
	 * le progrès est introuvable.
	 *
	 * @param joueur destinataire
	 * @param nom    nom du progrès (chemin sous strata:)
	 */
	public static void attribuer(ServerPlayer joueur, String nom) {
		// Without a server there is no advancement list to look up, so nothing is granted.
		MinecraftServer serveur = joueur.level().getServer();
		if (serveur == null) {
			return;
		}

		// Only names under the strata namespace are looked up: "beta" resolves to strata:beta.
		AdvancementHolder porteur = serveur.getAdvancements()
				.get(Identifier.fromNamespaceAndPath("strata", nom));

		if (porteur == null) {
			Strata.LOGGER.warn("[strata] advancement introuvable : {}", nom);
			return;
		}

		// The advancement must declare a criterion named "strata"; only that criterion is awarded.
		joueur.getAdvancements().award(porteur, "strata");
	}

	/**
	 * Progrès d'époque correspondant : combat→combat, beta→beta,
	 * primordial→primordial, present→full_circle ; null pour toute autre époque.
	 *
	 * @param eraId identifiant d'époque canonique
	 * @return nom du progrès, ou null si l'époque n'en déclenche aucun
	 */
	public static String pourEpoque(String eraId) {
		// eraId must not be null, because a switch on a null String throws NullPointerException.
		return switch (eraId) {
			case "combat" -> "combat";
			case "beta" -> "beta";
			case "primordial" -> "primordial";
			case "present" -> "full_circle";
			default -> null;
		};
	}
}
