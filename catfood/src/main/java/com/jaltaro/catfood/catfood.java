/*
 * Acts as the mod's entry point: the constructor attaches setup and capability listeners to the
 * mod event bus, then binds the item, creative-tab, particle and effect registries to that bus. It
 * also sets up networking and, on the client only, registers ClientEvents on the game event bus.
 * All of this happens in the constructor, which the loader calls before the setup events it
 * subscribes to.
 */
package com.jaltaro.catfood;

import com.mojang.logging.LogUtils;
import com.jaltaro.catfood.ModSetup.ModCreativeTabs;
import com.jaltaro.catfood.ModSetup.ModEffects;
import com.jaltaro.catfood.ModSetup.ModItems;
import com.jaltaro.catfood.ModSetup.ModParticle;
import com.jaltaro.catfood.cap.IHyperCat;
import com.jaltaro.catfood.event.ClientEvents;
import com.jaltaro.catfood.sync.ModNetworking;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(catfood.MOD_ID)
public class catfood {
    public static final String MOD_ID = "catfood";
    private static final Logger LOGGER = LogUtils.getLogger();
    public catfood() {
        // The mod event bus carries loading events such as setup and capability registration. The
        // game-wide events use MinecraftForge.EVENT_BUS.
        IEventBus MOD_EVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();

        MOD_EVENT_BUS.addListener(this::commonSetup);
        MOD_EVENT_BUS.addListener(this::clientSetup);
        MOD_EVENT_BUS.addListener(this::registerCapabilities);

        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("{} catfood loaded", MOD_ID);
        // Register Items
        ModItems.ITEMS.register(MOD_EVENT_BUS);
        // Every registry holder is bound to the bus here, while the constructor runs, so its
        // entries are registered when the loader fires registration.
        ModCreativeTabs.TABS.register(MOD_EVENT_BUS);
        // Register Network Messages
        ModNetworking.register();
        // Register Partikel
        ModParticle.PARTICLE_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Register Mob Effects
        ModEffects.EFFECTS.register(MOD_EVENT_BUS);
        // The check means the ClientEvents handler is constructed and registered only on the
        // physical client, never on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new ClientEvents());
        }
    }
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("commonSetup do {}", MOD_ID);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        LOGGER.info("clientSetup do {}", MOD_ID);
    }
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Registering the IHyperCat type here is needed before that capability type can be
        // attached to objects or looked up.
        event.register(IHyperCat.class);
    }

}
