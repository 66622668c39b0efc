package alnoria.strata.client;

import java.util.EnumSet;
import java.util.Set;

import alnoria.strata.era.Capability;

/**
 * État d'époque détenu côté client, mis à jour à la réception d'EraSyncPayload.
 */
public final class ClientEraState {
	// Écrits depuis le thread client à la réception du payload ; volatiles pour
	// que les lectures depuis d'autres threads voient la dernière valeur.
	private static volatile String eraId = "present";
	private static volatile Set<Capability> removed = Set.of();
	private static volatile boolean forced = false;

	private ClientEraState() {
	}

	public static void update(String eraId, EnumSet<Capability> removed, boolean forced) {
		ClientEraState.eraId = eraId;
		// This is an immutable copy, so later changes to the payload's EnumSet cannot reach
		// readers. A null set is rejected.
		ClientEraState.removed = Set.copyOf(removed);
		ClientEraState.forced = forced;
	}

	public static String eraId() {
		return eraId;
	}

	public static Set<Capability> removed() {
		return removed;
	}

	public static boolean forced() {
		return forced;
	}
}
