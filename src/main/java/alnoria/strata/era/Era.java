package alnoria.strata.era;

import java.util.Set;

/**
 * Une époque telle que décrite par son fichier JSON. {@code parentId} est null pour le
 * présent ; {@code removed} et {@code mutedSounds} ne portent que ce que l'époque ajoute à
 * son parent.
 */
public record Era(String id, String displayName, String dimensionId, String parentId,
        String transitionSound, float fissureChance, float collapseChance,
        Set<Capability> removed, Set<String> mutedSounds) {
}
