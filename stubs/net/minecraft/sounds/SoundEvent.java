// Stand-in for Minecraft's SoundEvent (not served here): plain behaviour for running Strata.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
	public static SoundEvent createVariableRangeEvent(Identifier id) {
		return new SoundEvent(id);
	}
}
