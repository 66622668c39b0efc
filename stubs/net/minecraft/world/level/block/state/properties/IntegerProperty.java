// Stand-in for Minecraft's IntegerProperty (not served here): plain behaviour for running Strata.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) {
	public static IntegerProperty create(String nom, int min, int max) {
		return new IntegerProperty(nom, min, max);
	}

	public boolean accepte(int valeur) {
		return valeur >= min && valeur <= max;
	}
}
