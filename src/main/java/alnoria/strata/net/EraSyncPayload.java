package alnoria.strata.net;

import java.util.EnumSet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import alnoria.strata.era.Capability;

/**
 * Le paquet serveur → client : « ton époque est X et X t'a retiré ces capacités ».
 *
 * <p>Trois valeurs : l'identifiant de l'époque, l'ensemble des capacités retirées, et le
 * drapeau « forcé ».
 */
public record EraSyncPayload(String eraId, EnumSet<Capability> removed, boolean forced)
        implements CustomPacketPayload {

    /**
     * Both sides must register this same strata:era_sync type.
     */
    public static final CustomPacketPayload.Type<EraSyncPayload> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath("strata", "era_sync"));

    public static final StreamCodec<RegistryFriendlyByteBuf, EraSyncPayload> CODEC =
            CustomPacketPayload.codec(EraSyncPayload::write, EraSyncPayload::new);

    private EraSyncPayload(RegistryFriendlyByteBuf buf) {
        // Fields are read in exactly the order write uses: string, enum set, then boolean.
        this(buf.readUtf(), buf.readEnumSet(Capability.class), buf.readBoolean());
    }

    private void write(RegistryFriendlyByteBuf buf) {
        buf.writeUtf(eraId);
        // Encoded as a bit set over enum ordinals, so client and server must declare Capability
        // constants in the same order.
        buf.writeEnumSet(removed, Capability.class);
        buf.writeBoolean(forced);
    }

    @Override
    public CustomPacketPayload.Type<EraSyncPayload> type() {
        return TYPE;
    }
}
