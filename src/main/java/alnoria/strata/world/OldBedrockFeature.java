package alnoria.strata.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import alnoria.strata.block.StrataBlocks;
import alnoria.strata.era.Era;

/**
 * Fond des époques : remplace par de la pierre le bedrock vanilla des
 * blocs au-dessus du plancher, puis pose à Y = minY une couche de
 * vieille-bedrock, pleine ou fissurée.
 *
 * La probabilité de poser l'{@link StrataBlocks#OLD_BEDROCK_FISSURED} est
 * donnée par l'époque ({@link Era#fissureChance()}).
 *
 * Effondrement : avec la probabilité {@link Era#collapseChance()}, un
 * puits est creusé depuis le plancher du chunk.
 */
public class OldBedrockFeature extends Feature<NoneFeatureConfiguration> {

    /** Hauteur nettoyée du bedrock vanilla au-dessus du plancher (Y = ]minY … minY+hauteur[). */
    private static final int HAUTEUR_DEGRADE = 5;

    public OldBedrockFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel monde = ctx.level();
        BlockPos origine = ctx.origin();
        RandomSource alea = ctx.random();

        // Dimensions mapped to no era are left untouched.
        Era era = EraTravel.eraDuNiveau(monde);
        if (era == null) return false;

        int fond = monde.getMinY();
        BlockState pleine = StrataBlocks.OLD_BEDROCK.defaultBlockState();
        BlockState fissuree = StrataBlocks.OLD_BEDROCK_FISSURED.defaultBlockState();
        BlockState pierre = Blocks.STONE.defaultBlockState();
        float chanceFissure = era.fissureChance();

        int minX = origine.getX() & ~0xF;
        int minZ = origine.getZ() & ~0xF;

        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();

        for (int x = minX; x <= minX + 15; x++) {
            for (int z = minZ; z <= minZ + 15; z++) {
                // Remplace le bedrock vanilla au-dessus du plancher par de la pierre.
                for (int dy = 1; dy < HAUTEUR_DEGRADE; dy++) {
                    // Only layers minY+1 to minY+4 are checked, and only vanilla bedrock there
                    // becomes stone; other blocks stay.
                    blockPos.set(x, fond + dy, z);
                    if (monde.getBlockState(blockPos).is(Blocks.BEDROCK)) {
                        monde.setBlock(blockPos, pierre, Block.UPDATE_CLIENTS);
                    }
                }
                // Couche de base : pleine ou fissurée.
                blockPos.set(x, fond, z);
                // This draws one float per column, 256 per chunk, in a fixed x-then-z order. A
                // fissureChance of 0 never gives fissured blocks, and 1 or more always does.
                monde.setBlock(blockPos, alea.nextFloat() < chanceFissure ? fissuree : pleine,
                        Block.UPDATE_CLIENTS);
            }
        }

        // There is at most one collapse per chunk, drawn after all column draws.
        if (alea.nextFloat() < era.collapseChance()) {
            effondrement(monde, alea, minX, minZ, fond);
        }
        // The result is always true once an era is found, because the floor layer is written in
        // every column.
        return true;
    }

    /**
     * Effondrement : creuse un puits autour de (cx, cz), tiré dans le
     * chunk. Rayon 2-3, hauteur 12-20, rayon réduit en montant ; rien
     * n'est creusé hors du chunk courant.
     */
    private static void effondrement(WorldGenLevel monde, RandomSource alea,
                                      int minX, int minZ, int fond) {
        // cx and cz fall within minX+4 to minX+11. With a radius of at most 3, the shaft stays
        // inside the chunk. The edge check below keeps that true if these ranges widen.
        int cx = minX + 4 + alea.nextInt(8);
        int cz = minZ + 4 + alea.nextInt(8);
        // rayon is 2 or 3. hauteur is 12 to 20, and dy runs up to and including it.
        int rayon = 2 + alea.nextInt(2);
        int hauteur = 12 + alea.nextInt(9);

        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();
        for (int dy = 0; dy <= hauteur; dy++) {
            // Integer division shrinks the radius every 8 blocks. Radius 3 gives 3 for dy 0–7, 2
            // for 8–15 and 1 from 16 up; radius 2 gives 2, then 1.
            int r = Math.max(1, rayon - dy / 8); // rétrécit en montant
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // The disc test keeps cells with dx² + dz² ≤ r². For r = 1 that is a plus
                    // shape of 5 columns.
                    if (dx * dx + dz * dz > r * r) continue;
                    int x = cx + dx;
                    int z = cz + dz;
                    // ne déborde pas hors du chunk courant.
                    if (x < minX || x > minX + 15 || z < minZ || z > minZ + 15) continue;
                    // dy starts at 0, so the shaft also removes the old-bedrock floor at minY and
                    // leaves an opening in it.
                    blockPos.set(x, fond + dy, z);
                    monde.setBlock(blockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
    }
}
