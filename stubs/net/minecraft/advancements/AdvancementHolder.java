// Stand-in for Minecraft's AdvancementHolder (not served here): plain behaviour for running Strata.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.Identifier;

/** Un progrès et les noms de ses critères. */
public record AdvancementHolder(Identifier id, Set<String> criteria) {
}
