/*
 * Registers the client receiver for era payloads and fills the client-side model, sound and mob
 * tables at startup. Each payload is applied on the client thread via execute, so ClientEraState
 * is never written from the network thread.
 */
package alnoria.strata;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import alnoria.strata.client.ClientEraState;
import alnoria.strata.client.EraMobs;
import alnoria.strata.client.EraModels;
import alnoria.strata.client.EraSounds;
import alnoria.strata.net.EraSyncPayload;

/**
 * Entrypoint client : réception du payload d'époque et préparation des tables
 * d'époque (modèles, sons, mobs).
 */
public class StrataClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(
				EraSyncPayload.TYPE,
				(payload, context) -> context.client().execute(() -> ClientEraState.update(payload.eraId(), payload.removed(), payload.forced()))
		);
		// EraModels looks up the carrier blocks registered by StrataBlocks.enregistrer; an era
		// without a carrier gets no redirected states.
		EraModels.preparer();
		EraSounds.preparer();
		EraMobs.preparer();
		Strata.LOGGER.info("[strata] réception de l'époque enregistrée côté client");
	}
}
