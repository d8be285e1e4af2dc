/*
 * Sends a cat's current hyper flag from the server to clients as a HyperCatSyncPacket keyed by the
 * cat's m_19879_ id. It goes either to one player or to every player tracking the cat. Both
 * methods return at once when the cat's level reports m_5776_ as true, and send nothing when the
 * cat lacks the capability.
 */
package com.jaltaro.catfood.sync;

import com.jaltaro.catfood.cap.HyperCatCapProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.network.PacketDistributor;

public final class HyperCatSync {
    private HyperCatSync() {}

    public static void sendToPlayer(Cat cat, ServerPlayer player) {
        if (cat.m_9236_().m_5776_()) return;
        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap ->
                ModNetworking.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new HyperCatSyncPacket(cat.m_19879_(), cap.isHyper())
                )
        );
    }

    /**
     * Reaches every client tracking this cat, so all of them get the same value in one send.
     */
    public static void sendToTrackingPlayers(Cat cat) {
        if (cat.m_9236_().m_5776_()) return;
        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap ->
                ModNetworking.INSTANCE.send(
                        PacketDistributor.TRACKING_ENTITY.with(() -> cat),
                        new HyperCatSyncPacket(cat.m_19879_(), cap.isHyper())
                )
        );
    }
}
