package alnoria.strata.net;

import java.util.EnumSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

import alnoria.strata.Strata;
import alnoria.strata.era.Capability;
import alnoria.strata.era.Era;
import alnoria.strata.rules.ActiveEra;

/**
 * Tient chaque client au courant de son époque. On ne renvoie qu'aux joueurs dont l'époque ou
 * l'état « forcé » a changé, ou dont on n'a pas de souvenir. La trame porte aussi l'état
 * « forcé ».
 */
public final class EraSync {

    /** Mémoire côté serveur : la dernière trame envoyée à chaque joueur (id + état forcé). */
    private static final Map<UUID, String> DERNIER_ENVOI = new ConcurrentHashMap<>();

    private EraSync() {}

    /** Propage les changements d'époque aux joueurs concernés. */
    public static void tick(Iterable<ServerPlayer> joueurs) {
        for (ServerPlayer joueur : joueurs) {
            Era era = ActiveEra.forPlayer(joueur);
            // With no era, nothing is sent and the remembered frame is kept.
            if (era == null) {
                continue;
            }
            boolean force = ActiveEra.hasOverride(joueur.getUUID());
            // For era id "a", the key is "a", or "a!" when forced. A change in either part alone
            // triggers a resend.
            String cle = era.id() + (force ? "!" : "");
            if (cle.equals(DERNIER_ENVOI.get(joueur.getUUID()))) {
                continue; // aucun changement depuis le dernier envoi : on se tait
            }
            // Recorded before sending. A failed send is not retried until the key changes or the
            // player is forgotten.
            DERNIER_ENVOI.put(joueur.getUUID(), cle);
            envoyer(joueur, era, force);
        }
    }

    /** Oublie un joueur pour qu'un éventuel retour reçoive de nouveau sa trame. */
    public static void oublier(UUID joueur) {
        // Without this, a returning player whose era and forced state are unchanged would get no
        // frame.
        DERNIER_ENVOI.remove(joueur);
    }

    private static void envoyer(ServerPlayer joueur, Era era, boolean force) {
        EnumSet<Capability> retires = EnumSet.noneOf(Capability.class);
        // Filling an empty EnumSet works even when the removed set is empty, where EnumSet.copyOf
        // would throw.
        retires.addAll(Strata.eras().effectiveRemoved(era.id()));
        ServerPlayNetworking.send(joueur, new EraSyncPayload(era.id(), retires, force));
    }
}
