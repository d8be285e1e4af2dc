/*
 * Loads the mod through a Game and checks what loading leaves behind. That covers the four foods
 * and their food values, the catness effect, the particle type, the creative tab, the sync packet
 * and the capability. It also checks which event bus each subscriber class is registered on.
 */
package com.jaltaro.catfood;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltaro.catfood.ModSetup.ModCreativeTabs;
import com.jaltaro.catfood.ModSetup.ModEffects;
import com.jaltaro.catfood.ModSetup.ModParticle;
import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.effect.CatnessEffect;
import com.jaltaro.catfood.event.CatFoodEvents;
import com.jaltaro.catfood.event.CatUndyingEvents;
import com.jaltaro.catfood.event.ClientEvents;
import com.jaltaro.catfood.iteminfo.CatFoodItem;
import com.jaltaro.catfood.iteminfo.HyperCatFoodItem;
import com.jaltaro.catfood.iteminfo.HyperHyperCatFoodItem;
import com.jaltaro.catfood.iteminfo.UndyingCatFoodItem;
import com.jaltaro.catfood.particle.HyperParticleHandler;
import com.jaltaro.catfood.particle.HyperParticleRegistration;
import com.jaltaro.catfood.sync.HyperCatSyncEvents;
import com.jaltaro.catfood.sync.HyperCatSyncPacket;
import com.jaltaro.catfood.sync.ModNetworking;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadingTest {

    @Test
    void loadingTheModSetsUpItsRegistriesAndSubscribers() {
        // Building the Game runs the mod loader; nothing else in this test triggers registration.
        Game game = new Game();

        // The two lighter foods give 10 nutrition and are fast to eat. The two stronger ones give
        // 20 with saturation 5.0 and are not fast.
        assertFood("cat_food", CatFoodItem.class, 10, 1.0F, true);
        assertFood("hyper_cat_food", HyperCatFoodItem.class, 10, 2.0F, true);
        assertFood("hyper_hyper_cat_food", HyperHyperCatFoodItem.class, 20, 5.0F, false);
        assertFood("cat_food_of_undying", UndyingCatFoodItem.class, 20, 5.0F, false);
        assertInstanceOf(CatnessEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(id("catness")));
        // The registry holds the very object the deferred holder returns, not just one of the same
        // class.
        assertSame(ModEffects.CATNESS.get(), ForgeRegistries.MOB_EFFECTS.getValue(id("catness")));
        assertSame(ModParticle.HYPER_PARTICLE.get(), ForgeRegistries.PARTICLE_TYPES.getValue(id("hyper_particle")));
        assertSame(ModCreativeTabs.CAT_TAB.get(), Registries.f_279569_.getValue(id("cat_tab")));
        assertTrue(ModNetworking.INSTANCE.isRegistered(HyperCatSyncPacket.class));
        assertTrue(HyperCatCapProvider.HYPER_CAT.isRegistered());

        // The cast lets the test ask the Forge bus which classes are registered on it.
        EventBus forgeBus = (EventBus) MinecraftForge.EVENT_BUS;
        // These game-event subscribers must be on the Forge bus only. HyperParticleRegistration is
        // the reverse, on the mod bus only.
        for (Class<?> subscriber : List.of(CatFoodEvents.class, CatUndyingEvents.class, ClientEvents.class,
                CatnessLiveConfig.class, HyperParticleHandler.class, HyperCatSyncEvents.class)) {
            assertTrue(forgeBus.isRegistered(subscriber), subscriber.getName());
            assertFalse(game.modBus.isRegistered(subscriber), subscriber.getName());
        }
        assertTrue(game.modBus.isRegistered(HyperParticleRegistration.class));
        assertFalse(forgeBus.isRegistered(HyperParticleRegistration.class));
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("catfood", path);
    }

    /**
     * Looks up the item through Game.item and checks its class and food properties in one
     * assertion, with the item name as the failure message.
     */
    private static void assertFood(String name, Class<? extends Item> type, int nutrition, float saturation, boolean fast) {
        Item item = Game.item(name);
        assertInstanceOf(type, item);
        FoodProperties food = item.getFoodProperties();
        assertTrue(food.getNutrition() == nutrition && food.getSaturationModifier() == saturation
                && food.isFastFood() == fast, name);
    }
}
