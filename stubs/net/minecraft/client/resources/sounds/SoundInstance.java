// Stand-in for Minecraft's SoundInstance (not served here): plain behaviour for running Strata.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public class SoundInstance {
	private final Identifier id;

	public SoundInstance(Identifier id) {
		this.id = id;
	}

	public Identifier getIdentifier() {
		return id;
	}
}
