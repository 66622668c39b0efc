// Stand-in for Minecraft's ClientboundSetTitleTextPacket (not served here): plain behaviour for running Strata.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitleTextPacket(Component text) implements Packet {
}
