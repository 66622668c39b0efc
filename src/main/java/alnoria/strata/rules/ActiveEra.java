package alnoria.strata.rules;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import alnoria.strata.Strata;
import alnoria.strata.client.ClientEraState;
import alnoria.strata.era.Capability;
import alnoria.strata.era.Era;
import alnoria.strata.era.EraRegistry;

/**
 * Détermine « l'époque active » d'un joueur : celle qu'impose sa
 * dimension, sauf override scénaristique.
 *
 * Les overrides sont volatils (mémoire runtime, perdus au redémarrage).
 */
public final class ActiveEra {

    /** UUID du joueur → id d'époque forcée. Volatile. */
    private static final Map<UUID, String> OVERRIDES = new ConcurrentHashMap<>();

    private ActiveEra() {}

    // ----- API override scénaristique --------------------------------- //

    /** Force le joueur à se comporter comme s'il était dans {@code eraId}. */
    public static void override(UUID joueur, String eraId) {
        // A later call replaces any earlier override for the same player, so only one forced era
        // is kept per player.
        OVERRIDES.put(joueur, eraId);
    }

    /** Retire l'override - retour à la gouvernance par la dimension. */
    public static void clearOverride(UUID joueur) {
        OVERRIDES.remove(joueur);
    }

    public static boolean hasOverride(UUID joueur) {
        return OVERRIDES.containsKey(joueur);
    }

    // ----- Résolution active ------------------------------------------ //

    /**
     * L'époque active pour ce joueur : override scénaristique s'il en
     * a un, sinon l'epoque mappée à sa dimension.
     */
    public static Era forPlayer(Player joueur) {
        EraRegistry registry = Strata.eras();
        // Callers must handle null here, which is what they get while the registry is not loaded.
        if (registry == null) return null;

        // The override is looked up by UUID, so it stays in force across dimension changes until
        // clearOverride removes it.
        String force = OVERRIDES.get(joueur.getUUID());
        if (force != null) {
            Era era = registry.byId(force);
            if (era != null) return era;
            // Override pointant vers un id inconnu → on tombe sur la résolution standard.
        }
        return registry.byDimension(dimensionId(joueur));
    }

    /**
     * Côté client : lit les capacités retirées synchronisées dans
     * {@link ClientEraState}. Côté serveur : se base sur l'époque active
     * de {@link #forPlayer}, override compris.
     */
    public static boolean isRemoved(Player joueur, Capability cap) {
        // On the client this never reads OVERRIDES or the registry, so the answer is only as
        // current as the last sync into ClientEraState.
        if (joueur.level().isClientSide()) {
            return ClientEraState.removed().contains(cap);
        }
        Era active = forPlayer(joueur);
        if (active == null) return false;
        // A non-null active era means forPlayer found the registry loaded.
        return Strata.eras().effectiveRemoved(active.id()).contains(cap);
    }

    /**
     * Variante "par niveau", sans joueur. Ne prend pas en compte les
     * overrides ; toujours {@code false} côté client.
     */
    public static boolean isRemovedIn(Level niveau, Capability cap) {
        // This does not try to mirror ClientEraState, so client-side callers always see the
        // capability as allowed.
        if (niveau.isClientSide()) return false;
        // Like forPlayer, nothing is removed while the registry is not loaded.
        if (Strata.eras() == null) return false;
        // This builds the same namespace:path key as dimensionId, so both variants agree when no
        // override is set.
        Era era = Strata.eras().byDimension(
                niveau.dimension().identifier().toString());
        if (era == null) return false;
        return Strata.eras().effectiveRemoved(era.id()).contains(cap);
    }

    /** Helper - l'id de dimension propre au joueur, format namespace:path. */
    public static String dimensionId(Player joueur) {
        return joueur.level().dimension().identifier().toString();
    }
}
