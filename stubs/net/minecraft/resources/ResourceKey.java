// Stand-in for Minecraft's ResourceKey (not served here): plain behaviour for running Strata.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registre, Identifier id) {
		return new ResourceKey<>(registre.identifier(), id);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
		return new ResourceKey<>(Identifier.withDefaultNamespace("root"), id);
	}
}
