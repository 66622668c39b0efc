package alnoria.strata.world;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

import alnoria.strata.Strata;
import alnoria.strata.era.Era;
import alnoria.strata.era.EraRegistry;

/**
 * Déplacement à travers les dimensions-époques : résolution de la
 * dimension d'une époque et calcul du point d'atterrissage.
 */
public final class EraTravel {

    /**
     * Marge au-dessus du sol, en blocs.
     */
    private static final int MARGE_ARRIVEE = 2;

    private EraTravel() {
    }

    /**
     * L'époque sur laquelle se trouve ce niveau, ou {@code null} si le
     * registre n'est pas chargé ou si la dimension n'est associée à
     * aucune époque.
     */
    public static Era eraDuNiveau(WorldGenLevel niveau) {
        EraRegistry registre = Strata.eras();
        if (registre == null) {
            return null;
        }
        // The dimension key is a namespace:path string, matching the format the registry is
        // queried with elsewhere.
        return registre.byDimension(niveau.getLevel().dimension().identifier().toString());
    }

    /**
     * La dimension serveur de l'époque donnée, ou {@code null} si
     * l'époque n'a pas de dimension ou si celle-ci n'est pas chargée.
     */
    public static ServerLevel niveauDe(ServerPlayer joueur, Era era) {
        if (era.dimensionId() == null) {
            return null;
        }
        Identifier id = Identifier.parse(era.dimensionId());
        ResourceKey<Level> cle =
                ResourceKey.create(Registries.DIMENSION, id);
        // getLevel returns null when no level with this key is loaded, which covers a dimension id
        // with no matching dimension.
        return joueur.level().getServer().getLevel(cle);
    }

    /**
     * Déplace le joueur vers {@code cible}, aux mêmes coordonnées X/Z,
     * en conservant son orientation.
     *
     * Le chunk d'arrivée est chargé de force avant de calculer
     * l'altitude d'arrivée.
     *
     * Retourne le résultat de la téléportation.
     */
    public static boolean deplacer(ServerPlayer joueur, ServerLevel cible) {
        int x = joueur.getBlockX();
        int z = joueur.getBlockZ();

        // On charge force : la cible peut ne jamais avoir été visitée, et
        // rien d'autre ne la chargera.
        cible.getChunk(x >> 4, z >> 4, ChunkStatus.FULL, true);

        // The chunk is already generated to FULL here, so the heightmap and block reads below see
        // real terrain.
        int y = altitudeArrivee(cible, x, z);
        // Adding 0.5 centres the player on the block. The empty set keeps all coordinates and
        // rotations absolute.
        return joueur.teleportTo(cible, x + 0.5, y, z + 0.5,
                Set.of(), joueur.getYRot(), joueur.getXRot(), true);
    }

    /**
     * Là où le joueur atterrit, dans la colonne d'arrivée.
     *
     * Sans plafond : sur la heightmap, avec {@link #MARGE_ARRIVEE} blocs
     * de marge. Avec plafond : la première place libre (deux blocs d'air
     * sur un sol non vide) en descendant depuis le haut logique du monde ; à
     * défaut, la heightmap avec la même marge.
     */
    private static int altitudeArrivee(ServerLevel cible, int x, int z) {
        if (!cible.dimensionType().hasCeiling()) {
            int sol = cible.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // The heightmap gives the first free Y above the top blocking non-leaf block. For
            // example, a surface of 64 lands the player at 66. The result is never below minY + 1.
            return Math.max(sol + MARGE_ARRIVEE, cible.getMinY() + 1);
        }
        // In a dimension with a ceiling, the heightmap would point at the roof, so the column is
        // scanned instead, from the top of the logical height, which is under the roof.
        int haut = Math.min(cible.getMaxY(), cible.getMinY() + cible.dimensionType().logicalHeight()) - 1;
        // The scan stops at y = bas + 2, so the ground block it reads is never below minY + 1.
        int bas = cible.getMinY() + 1;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // On descend depuis le haut : place pour la tête, place pour le
        // corps, et un sol non vide sous les deux. Le joueur est posé
        // sur le bloc y-1.
        for (int y = haut; y > bas + 1; y--) {
            // Only air counts as room, and anything that is not air counts as ground, including
            // liquids. The highest matching spot in the column wins.
            boolean tetePlace = cible.getBlockState(pos.set(x, y, z)).isAir();
            boolean corpsPlace = cible.getBlockState(pos.set(x, y - 1, z)).isAir();
            boolean solSolide = !cible.getBlockState(pos.set(x, y - 2, z)).isAir();
            if (tetePlace && corpsPlace && solSolide) {
                // For example, ground at 30 with air at 31 and 32 is found at y = 32, and the
                // player lands at 31.
                return y - 1;
            }
        }
        // Aucune place : on atterrit en surface plutôt que dans un mur.
        return Math.max(cible.getHeight(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) + MARGE_ARRIVEE, bas);
    }
}
