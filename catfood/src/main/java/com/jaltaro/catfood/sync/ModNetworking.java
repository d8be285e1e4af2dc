/*
 * Creates the mod's network channel and registers its single message type. register must run
 * before HyperCatSync sends anything on INSTANCE.
 */
package com.jaltaro.catfood.sync;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides require the other's version string to equal "1", so a peer reporting any other
     * version is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("catfood", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Message ids are given out from 0 in registration order, so HyperCatSyncPacket gets id 0
        // on both sides; new messages must be appended after it.
        int id = 0;
        INSTANCE.registerMessage(
                id++,
                HyperCatSyncPacket.class,
                HyperCatSyncPacket::encode,
                HyperCatSyncPacket::decode,
                HyperCatSyncPacket::handle
        );
    }
}
