// Stand-in for Minecraft's WeighedSoundEvents (not served here): plain behaviour for running Strata.
package net.minecraft.client.sounds;

import java.util.List;

import net.minecraft.resources.Identifier;

public record WeighedSoundEvents(Identifier id, List<Identifier> sounds) {
}
