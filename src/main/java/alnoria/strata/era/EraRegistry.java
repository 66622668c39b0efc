package alnoria.strata.era;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registre des époques chargées, dans l'ordre des fichiers. Les ensembles effectifs (ceux de
 * l'époque et de toute sa lignée de parents) sont calculés une fois à la construction.
 */
public final class EraRegistry {

    private final List<Era> eras;
    private final Map<String, Era> parId = new HashMap<>();
    private final Map<String, Era> parDimension = new HashMap<>();
    private final Map<String, Set<Capability>> retiresEffectifs = new HashMap<>();
    private final Map<String, Set<String>> muetsEffectifs = new HashMap<>();

    public EraRegistry(List<Era> eras) {
        this.eras = List.copyOf(eras);
        for (Era era : this.eras) {
            parId.putIfAbsent(era.id(), era);
            if (era.dimensionId() != null) {
                parDimension.putIfAbsent(era.dimensionId(), era);
            }
        }
        for (Era era : this.eras) {
            Set<Capability> retires = EnumSet.noneOf(Capability.class);
            Set<String> muets = new HashSet<>();
            // Remonte la lignée jusqu'au présent.
            for (Era e = era; e != null; e = byId(e.parentId())) {
                retires.addAll(e.removed());
                muets.addAll(e.mutedSounds());
            }
            retiresEffectifs.putIfAbsent(era.id(), Set.copyOf(retires));
            muetsEffectifs.putIfAbsent(era.id(), Set.copyOf(muets));
        }
    }

    /** Toutes les époques, dans l'ordre des fichiers. */
    public List<Era> all() {
        return eras;
    }

    /** L'époque d'id donné, ou null. */
    public Era byId(String id) {
        return parId.get(id);
    }

    /** L'époque de la dimension donnée (namespace:path), ou null. */
    public Era byDimension(String dimensionId) {
        return parDimension.get(dimensionId);
    }

    /** Le présent : l'époque sans parent, ou null. */
    public Era present() {
        for (Era era : eras) {
            if (era.parentId() == null) {
                return era;
            }
        }
        return null;
    }

    /** Capacités retirées par l'époque et toute sa lignée ; vide pour un id inconnu. */
    public Set<Capability> effectiveRemoved(String id) {
        return retiresEffectifs.getOrDefault(id, Set.of());
    }

    /** Sons muets de l'époque et de toute sa lignée ; vide pour un id inconnu. */
    public Set<String> effectiveMutedSounds(String id) {
        return muetsEffectifs.getOrDefault(id, Set.of());
    }
}
