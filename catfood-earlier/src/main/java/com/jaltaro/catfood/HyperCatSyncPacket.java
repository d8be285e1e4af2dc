/*
 * Network message carrying a cat's entity id and hyper flag, which the receiving side writes into
 * that cat's HYPER_CAT capability. encode and decode must keep the same field order: int first,
 * then boolean.
 */
package com.jaltaro.catfood;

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

    public HyperCatSyncPacket(int id, boolean isHyper) {
        this.entityId = id;
        this.isHyper = isHyper;
    }

    public static void encode(HyperCatSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeBoolean(msg.isHyper);
    }

    public static HyperCatSyncPacket decode(FriendlyByteBuf buf) {
        return new HyperCatSyncPacket(buf.readInt(), buf.readBoolean());
    }

    /**
     * The lookup and setHyper run later through enqueueWork, against the level taken from
     * Minecraft.m_91087_(). An id that is not found or is not a Cat is ignored. Only the hyper
     * flag changes, never hyperhyper or immortal.
     */
    public static void handle(HyperCatSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {

        ctx.get().enqueueWork(() -> {

            Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(msg.entityId);

            if (entity instanceof Cat cat) {
                cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                        .ifPresent(cap -> cap.setHyper(msg.isHyper));
            }
        });

        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
