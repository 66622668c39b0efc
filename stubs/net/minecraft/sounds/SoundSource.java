// Stand-in for Minecraft's SoundSource (not served here): plain behaviour for running Strata.
package net.minecraft.sounds;

public enum SoundSource {
	AMBIENT
}
