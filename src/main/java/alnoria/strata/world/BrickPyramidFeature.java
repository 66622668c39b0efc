package alnoria.strata.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Pyramides de briques en espacement déterministe : une pyramide au
 * centre de chaque cellule de {@link #ESPACEMENT_CHUNKS} x
 * {@link #ESPACEMENT_CHUNKS} chunks.
 *
 * Pour le chunk courant, on examine sa cellule et les 8 cellules
 * voisines (3x3) ; pour chaque pyramide qui recouvre l'une des 16x16
 * colonnes du chunk, on pose les briques de cette colonne.
 *
 * La pyramide va du niveau de la mer jusque sous le plafond du monde ;
 * chaque colonne se remplit de haut en bas, dans l'air ou le liquide,
 * jusqu'au premier bloc solide.
 */
public class BrickPyramidFeature extends Feature<NoneFeatureConfiguration> {

    /** Taille d'une cellule d'espacement, en chunks. */
    private static final int ESPACEMENT_CHUNKS = 64;

    public BrickPyramidFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel monde = ctx.level();
        BlockPos origine = ctx.origin();

        BlockState briques = Blocks.BRICKS.defaultBlockState();

        int sommet = monde.getMaxY() - 1;
        int base = monde.getSeaLevel();
        // Each step up moves one block in from the edge, so the half-width equals the height. For
        // example, maxY 320 and sea level 63 give sommet 319 and rayon 256.
        int rayon = sommet - base;
        // Worlds with less than 8 blocks between sea level and the top get no pyramid.
        if (rayon < 8) return false;

        // Le chunk courant et sa cellule de spacing.
        int chunkX = origine.getX() >> 4;
        int chunkZ = origine.getZ() >> 4;
        // floorDiv keeps negative chunks in negative cells; chunk -1 maps to cell -1, not 0.
        int celluleX = Math.floorDiv(chunkX, ESPACEMENT_CHUNKS);
        int celluleZ = Math.floorDiv(chunkZ, ESPACEMENT_CHUNKS);

        int minX = origine.getX() & ~0xF;
        int minZ = origine.getZ() & ~0xF;

        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();
        boolean pose = false;

        // Checking only the 3x3 neighbouring cells is enough while rayon stays under 1024 blocks,
        // which is 64 chunks × 16.
        for (int dcx = -1; dcx <= 1; dcx++) {
            for (int dcz = -1; dcz <= 1; dcz++) {
                // The centre is the middle of the first chunk of the cell. Cell 1 gives x =
                // 1*64*16 + 8 = 1032.
                int centreX = ((celluleX + dcx) * ESPACEMENT_CHUNKS) * 16 + 8;
                int centreZ = ((celluleZ + dcz) * ESPACEMENT_CHUNKS) * 16 + 8;
                // If the pyramid's square footprint misses this chunk's 16x16 area, the cell is
                // skipped without scanning columns.
                if (minX + 15 < centreX - rayon || minX > centreX + rayon
                        || minZ + 15 < centreZ - rayon || minZ > centreZ + rayon) {
                    continue;
                }

                for (int x = minX; x <= minX + 15; x++) {
                    for (int z = minZ; z <= minZ + 15; z++) {
                        // The Chebyshev distance makes each layer a square ring, so the pyramid
                        // has flat square steps.
                        int distance = Math.max(Math.abs(x - centreX),
                                Math.abs(z - centreZ));
                        if (distance > rayon) continue;

                        // The column top drops one block per block of distance. The centre column
                        // reaches sommet, and a column at distance rayon reaches only base.
                        int hautColonne = sommet - distance;
                        for (int y = hautColonne; y >= base; y--) {
                            blockPos.set(x, y, z);
                            BlockState actuel = monde.getBlockState(blockPos);
                            // Air and liquid are filled and anything else ends the column. Terrain
                            // is never replaced, so the bricks rest on whatever ground lies
                            // between base and the column top.
                            if (!actuel.isAir() && !actuel.liquid()) break;
                            // UPDATE_CLIENTS alone sends no neighbour updates, which suits
                            // placement during generation.
                            monde.setBlock(blockPos, briques, Block.UPDATE_CLIENTS);
                            pose = true;
                        }
                    }
                }
            }
        }
        // The result is true only if at least one brick was placed.
        return pose;
    }
}
