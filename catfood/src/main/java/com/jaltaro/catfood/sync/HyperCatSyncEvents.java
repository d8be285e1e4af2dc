/*
 * When a server player starts tracking a cat, sends that cat's hyper flag to only that player
 * through HyperCatSync.sendToPlayer. A client that loads the cat after its flag changed still gets
 * the current value.
 */
package com.jaltaro.catfood.sync;

import com.jaltaro.catfood.cap.HyperCatCapProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catfood", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HyperCatSyncEvents {
    private HyperCatSyncEvents() {}

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof Cat cat)) return;

        // The same presence check runs again inside sendToPlayer; a cat without the capability
        // sends nothing.
        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap ->
                HyperCatSync.sendToPlayer(cat, player)
        );
    }
}
