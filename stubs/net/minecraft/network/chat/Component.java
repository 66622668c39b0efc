// Stand-in for Minecraft's Component (not served here): plain behaviour for running Strata.
package net.minecraft.network.chat;

public record Component(String getString) {
	public static Component literal(String texte) {
		return new Component(texte);
	}
}
