package alnoria.strata.era;

/**
 * Capacités de jeu qu'une époque peut retirer. L'ordre compte : il est transmis au client
 * par ordinal.
 */
public enum Capability {
    ATTACK_COOLDOWN,
    OFFHAND,
    SHIELD,
    HUNGER,
    SPRINT,
    XP,
    REGEN,
    BREEDING
}
