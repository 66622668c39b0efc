// Stand-in for Minecraft's Holder (not served here): plain behaviour for running Strata.
package net.minecraft.core;

public record Holder<T>(T value) {
	public static <T> Holder<T> direct(T valeur) {
		return new Holder<>(valeur);
	}
}
