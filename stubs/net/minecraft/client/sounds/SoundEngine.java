// Stand-in for Minecraft's SoundEngine (not served here): plain behaviour for running Strata.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;

public class SoundEngine {
	/** Un canal par son joué. */
	private final List<Identifier> canaux = new ArrayList<>();

	public PlayResult play(SoundInstance son) {
		canaux.add(son.getIdentifier());
		return PlayResult.STARTED;
	}

	public List<Identifier> channels() {
		return List.copyOf(canaux);
	}

	public enum PlayResult {
		STARTED, STARTED_SILENTLY, NOT_STARTED
	}
}
