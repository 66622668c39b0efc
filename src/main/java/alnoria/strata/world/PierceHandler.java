package alnoria.strata.world;

import net.minecraft.world.level.block.state.BlockState;

import alnoria.strata.block.StrataBlocks;
import alnoria.strata.era.Era;
import alnoria.strata.era.EraRegistry;

/**
 * Détection des blocs de vieille-bedrock et résolution de l'époque
 * suivante lors d'une descente.
 */
public final class PierceHandler {

    private PierceHandler() {}

    /**
     * Est-ce un bloc de vieille-bedrock (pleine ou fissurée) ?
     */
    public static boolean estVieilleBedrock(BlockState etat) {
        // Both the full and the fissured variant count, so callers need not tell them apart.
        return etat.is(StrataBlocks.OLD_BEDROCK)
                || etat.is(StrataBlocks.OLD_BEDROCK_FISSURED);
    }

    /**
     * Première époque dont le parent est {@code depuis} ; à défaut,
     * l'époque présente du registre.
     */
    public static Era epoqueSuivante(EraRegistry registre, Era depuis) {
        // When several eras share the same parent, the first one in registre.all() order wins.
        for (Era candidate : registre.all()) {
            if (depuis.id().equals(candidate.parentId())) {
                return candidate;
            }
        }
        // The fallback can be depuis itself, so callers must compare ids before moving a player.
        return registre.present();
    }
}
