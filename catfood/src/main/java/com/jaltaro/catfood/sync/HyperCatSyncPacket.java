/*
 * Carries one cat's entity id and hyper flag from server to client. encode writes an int and then
 * a boolean, and decode reads them back in that same order, so the two methods must change
 * together. handle applies the flag on the receiving client.
 */
package com.jaltaro.catfood.sync;

import com.jaltaro.catfood.cap.HyperCatCapProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.network.NetworkEvent;

public class HyperCatSyncPacket {
    private final int entityId;
    private final boolean isHyper;

    public HyperCatSyncPacket(int entityId, boolean isHyper) {
        this.entityId = entityId;
        this.isHyper = isHyper;
    }

    public static void encode(HyperCatSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeBoolean(msg.isHyper);
    }

    public static HyperCatSyncPacket decode(FriendlyByteBuf buf) {
        return new HyperCatSyncPacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(HyperCatSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued onto the main game thread instead of running on the network thread,
        // so the entity lookup and capability update happen alongside normal game logic.
        ctx.get().enqueueWork(() -> {
            Entity e = Minecraft.m_91087_().f_91073_.m_6815_(msg.entityId);
            // If the id matches no entity on this client, or matches one that is not a cat, the
            // packet is dropped without effect.
            if (!(e instanceof Cat cat)) return;

            cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap ->
                    cap.setHyper(msg.isHyper)
            );
        });
        // Marked as handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
