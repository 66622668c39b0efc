package alnoria.strata.rules;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registre partagé des règles connues et de leur statut. Module
 * infrastructure sans dépendance Minecraft.
 *
 * Le contrat :
 *   - {@code declare(ruleId)} : enregistre la règle comme "pas encore vue".
 *     Idempotent - un appel pour la même règle ne réinitialise pas son état.
 *   - {@code markFired(ruleId)} : marque la règle comme déclenchée. Le
 *     registre ne conserve qu'une information binaire (vu / non vu),
 *     pas un compteur.
 *   - {@code snapshot()} : copie de toutes les règles connues.
 *     Ordre d'insertion préservé.
 *
 * Accès synchronisés. Réinitialisation via la méthode package-private
 * {@link #reset()}.
 */
public final class RuleStatus {

    /**
     * LinkedHashMap keeps declaration order for snapshot. It is not thread-safe on its own, so
     * every access goes through the synchronized static methods, which share the class lock.
     */
    private static final Map<String, Boolean> ETAT = new LinkedHashMap<>();

    private RuleStatus() {}

    public static synchronized void declare(String ruleId) {
        // putIfAbsent keeps a true that is already set, so declaring a rule again after it fired
        // does not clear it.
        ETAT.putIfAbsent(ruleId, false);
    }

    public static synchronized void markFired(String ruleId) {
        // An undeclared rule is added directly as fired. Repeated calls change nothing.
        ETAT.put(ruleId, true);
    }

    /** Copie défensive - la map renvoyée ne suit pas les mutations ultérieures. */
    public static synchronized Map<String, Boolean> snapshot() {
        return new LinkedHashMap<>(ETAT);
    }

    /**
     * Efface l'état. Package-private pour ne pas se retrouver exposé
     * en API.
     */
    static synchronized void reset() {
        ETAT.clear();
    }
}
