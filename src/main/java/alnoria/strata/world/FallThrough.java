package alnoria.strata.world;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;

import alnoria.strata.Advancements;
import alnoria.strata.Strata;
import alnoria.strata.era.Era;
import alnoria.strata.era.EraRegistry;
import alnoria.strata.rules.RuleStatus;

/**
 * Le joueur qui passe sous le bas du monde d'une époque **chute dans
 * la suivante**.
 *
 * Comportement en jeu :
 *   - titre + son de transition,
 *   - chute depuis 40 blocs au-dessus du terrain de la cible,
 *   - dégâts de chute annulés jusqu'à atteindre le sol.
 */
public final class FallThrough {

    /**
     * Hauteur d'arrivée au-dessus de la heightmap de la cible, bornée
     * sous le haut du monde.
     */
    private static final int HAUTEUR_ARRIVEE = 40;

    /**
     * Joueurs en chute vers une époque inférieure - dégâts annulés
     * jusqu'à ce qu'ils touchent le sol.
     */
    private static final Map<UUID, Boolean> EN_CHUTE =
            new ConcurrentHashMap<>();

    private FallThrough() {}

    // --------------------------------------------------------------- //
    //  Tic serveur
    // --------------------------------------------------------------- //

    /**
     * À appeler une fois par tic serveur. Pour chaque joueur :
     *   - annule les dégâts de chute s'il est en chute de transition,
     *   - vérifie s'il se tient sur de la vieille-bedrock au plancher,
     *   - s'il descend sous le bas de son monde → bascule vers
     *     l'époque suivante.
     */
    public static void tick(Iterable<ServerPlayer> joueurs) {
        EraRegistry registre = Strata.eras();
        // While the registry is unloaded, nothing runs: no fall-damage cancelling, no floor
        // advancement and no switch.
        if (registre == null) return;

        for (ServerPlayer joueur : joueurs) {
            // Both checks run before the switch test, so a player switched this tick starts being
            // protected from the next tick on.
            annulerDegatsSiEnChute(joueur);
            verifierPlancher(joueur);

            ServerLevel niveau = joueur.level();
            // The switch fires only once the player is more than one block below the bottom. With
            // minY -64, that means Y < -65.
            if (joueur.getY() >= niveau.getMinY() - 1) continue;     // pas encore en chute

            Era actuelle = registre.byDimension(
                    niveau.dimension().identifier().toString());
            if (actuelle == null) continue;
            Era cible = PierceHandler.epoqueSuivante(registre, actuelle);
            // epoqueSuivante can fall back to the current era itself, for example the present with
            // no child era. Skipping that case avoids teleporting into the same dimension.
            if (cible == null || cible.id().equals(actuelle.id())) continue;

            ServerLevel niveauCible = EraTravel.niveauDe(joueur, cible);
            // With no loaded target level, the player stays where they are and the check runs
            // again next tick.
            if (niveauCible == null) continue;

            basculer(joueur, niveauCible, cible);
        }
    }

    // --------------------------------------------------------------- //
    //  Mécanique de chute
    // --------------------------------------------------------------- //

    /**
     * Téléporte le joueur {@link #HAUTEUR_ARRIVEE} blocs au-dessus du
     * terrain de la cible, et le marque dans {@link #EN_CHUTE} pour
     * annuler les dégâts à l'arrivée.
     */
    private static void basculer(ServerPlayer joueur, ServerLevel cible, Era epoque) {
        int x = joueur.getBlockX();
        int z = joueur.getBlockZ();

        // On charge le chunk d'arrivée pour lire sa heightmap.
        cible.getChunk(x >> 4, z >> 4, ChunkStatus.FULL, true);
        // The chunk has just been loaded to FULL, so the heightmap holds real terrain.
        int sol = cible.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        // The cap keeps room below the top of the world. With a surface of 300 and maxY 320,
        // min(340, 318) gives 318.
        int y = Math.min(sol + HAUTEUR_ARRIVEE, cible.getMaxY() - 2);

        joueur.teleportTo(cible, x + 0.5, y, z + 0.5, Set.of(),
                joueur.getYRot(), joueur.getXRot(), true);
        // Neutralise la chute accumulée sous le bas du monde d'origine.
        joueur.resetFallDistance();
        // The value is always true; the map is only used as a concurrent set of UUIDs.
        EN_CHUTE.put(joueur.getUUID(), true);

        annoncer(joueur, epoque);

        // Advancement propre à l'époque d'arrivée, s'il y en a un.
        String av = Advancements.pourEpoque(epoque.id());
        if (av != null) {
            Advancements.attribuer(joueur, av);
        }

        // This runs on every switch, but RuleStatus keeps only the fact that it fired.
        RuleStatus.markFired("pierce");
    }

    /**
     * Titre au nom de l'époque d'arrivée + son de transition de
     * l'époque.
     */
    private static void annoncer(ServerPlayer joueur, Era epoque) {
        // Timings are in ticks: fade in 10, stay 50, fade out 20. That is 80 ticks, or 4 seconds
        // at 20 ticks per second.
        joueur.connection.send(new ClientboundSetTitlesAnimationPacket(
                10, 50, 20));
        // The §f formatting code shows the era name in white.
        joueur.connection.send(new ClientboundSetTitleTextPacket(
                Component.literal("§f" + epoque.displayName())));

        SoundEvent son = BuiltInRegistries.SOUND_EVENT.getValue(
                Identifier.parse(epoque.transitionSound()));
        // An unknown sound id only skips the sound; the title has already been sent.
        if (son == null) {
            Strata.LOGGER.warn("[strata] son de transition inconnu : {}", epoque.transitionSound());
            return;
        }
        // The sound is sent only to this player, at their post-teleport position.
        joueur.connection.send(new ClientboundSoundPacket(
                Holder.direct(son),
                SoundSource.AMBIENT,
                joueur.getX(), joueur.getY(), joueur.getZ(),
                1.0F, 1.0F, joueur.level().getRandom().nextLong()));
    }

    // --------------------------------------------------------------- //
    //  Annulation des dégâts de chute
    // --------------------------------------------------------------- //

    /**
     * Tant qu'un joueur est dans {@link #EN_CHUTE}, sa distance de chute
     * est remise à zéro à chaque tic : il atterrit sans dégâts.
     *
     * Le flag est retiré dès qu'il touche le sol, et la règle
     * "soft_landing" est marquée déclenchée.
     */
    private static void annulerDegatsSiEnChute(ServerPlayer joueur) {
        if (!EN_CHUTE.containsKey(joueur.getUUID())) return;
        // The flag is cleared on the first tick on the ground. Fall distance is zeroed on that
        // tick as well, so the landing deals no damage.
        if (joueur.onGround()) {
            EN_CHUTE.remove(joueur.getUUID());
            joueur.resetFallDistance();
            RuleStatus.markFired("soft_landing");
        } else {
            joueur.resetFallDistance();
        }
    }

    /**
     * Accorde l'advancement **rock_bottom** quand le joueur se tient
     * sur de la vieille-bedrock, à 2 blocs au plus du bas du monde.
     */
    private static void verifierPlancher(ServerPlayer joueur) {
        if (!joueur.onGround()) return;
        ServerLevel niveau = joueur.level();
        // Only the two blocks above the bottom qualify. With minY -64, the player's block Y must
        // be -62 or lower.
        if (joueur.getBlockY() > niveau.getMinY() + 2) return;

        BlockPos sous = joueur.blockPosition().below();
        if (PierceHandler.estVieilleBedrock(niveau.getBlockState(sous))) {
            Advancements.attribuer(joueur, "rock_bottom");
        }
    }

    /**
     * Retire le joueur du suivi de chute.
     */
    public static void oublier(UUID joueur) {
        // Apart from landing, this is the only place an entry leaves EN_CHUTE. Removing an absent
        // UUID does nothing.
        EN_CHUTE.remove(joueur);
    }
}
