package alnoria.strata.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Murs d'obsidienne droits le long des lignes x=0 et z=0.
 *
 *   - tout chunk tel que {@code minX ≤ 0 ≤ minX+15} reçoit un mur le
 *     long de {@code x=0} ;
 *   - tout chunk tel que {@code minZ ≤ 0 ≤ minZ+15} reçoit un mur le
 *     long de {@code z=0}.
 *
 * Chaque colonne du mur va de {@link #DEPASSEMENT} blocs au-dessus de
 * la surface jusqu'au bloc juste au-dessus du bas du monde.
 */
public class ObsidianWallFeature extends Feature<NoneFeatureConfiguration> {

    /** Combien de blocs un mur dépasse la surface à chaque colonne. */
    private static final int DEPASSEMENT = 2;

    public ObsidianWallFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel monde = ctx.level();
        BlockPos origine = ctx.origin();

        // & ~0xF rounds down to a multiple of 16, including for negative values: -5 gives -16.
        int minX = origine.getX() & ~0xF;
        int minZ = origine.getZ() & ~0xF;

        // minX is a multiple of 16, so this holds only for minX == 0, and likewise for minZ. Each
        // wall is one chunk wide along its axis.
        boolean surAxeX = minX <= 0 && 0 <= minX + 15;
        boolean surAxeZ = minZ <= 0 && 0 <= minZ + 15;
        if (!surAxeX && !surAxeZ) return false;

        BlockState obsidienne = Blocks.OBSIDIAN.defaultBlockState();
        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();

        int fond = monde.getMinY();
        boolean pose = false;

        // Mur le long de x=0, traverse tous les z du chunk.
        if (surAxeX) {
            for (int z = minZ; z <= minZ + 15; z++) {
                // Using |= means a single placed column is enough for the chunk to report true.
                pose |= colonne(monde, blockPos, obsidienne, 0, z, fond);
            }
        }
        // Mur le long de z=0. La colonne (0, 0) est déjà posée par
        // le mur précédent si le chunk le contient.
        if (surAxeZ) {
            for (int x = minX; x <= minX + 15; x++) {
                if (surAxeX && x == 0) continue; // déjà posée
                pose |= colonne(monde, blockPos, obsidienne, x, 0, fond);
            }
        }
        return pose;
    }

    private static boolean colonne(WorldGenLevel monde,
                                   BlockPos.MutableBlockPos blockPos,
                                   BlockState obsidienne,
                                   int x, int z, int fond) {
        // WORLD_SURFACE_WG is the first free Y above the highest non-air block, so over water the
        // wall rises above the water surface. A value of 71 puts the top at 73, capped at maxY -
        // 1.
        int surface = monde.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);
        int sommet = Math.min(surface + DEPASSEMENT, monde.getMaxY() - 1);
        boolean pose = false;
        // The layer at minY is never written, so the floor layer stays as it was.
        for (int y = sommet; y > fond; y--) {
            blockPos.set(x, y, z);
            // Every block in the column is overwritten, terrain and caves alike.
            monde.setBlock(blockPos, obsidienne, Block.UPDATE_CLIENTS);
            pose = true;
        }
        return pose;
    }
}
