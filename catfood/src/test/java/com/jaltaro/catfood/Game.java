/*
 * Builds a single-player setup for tests. The constructor loads the mod, stores a fresh
 * ClientLevel on the Minecraft instance and adds one ServerPlayer to the server's overworld. The
 * helpers look up items in the catfood namespace and spawn cats. They feed a cat by filling the
 * main hand and interacting, and they read the held stack, advancement progress and persistent
 * counters.
 */
package com.jaltaro.catfood;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A fresh single-player game with the mod loaded through the stand-in: a server level, the
 * client's level and one player.
 */
final class Game {
    final EventBus modBus;
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ClientLevel clientLevel = new ClientLevel();
    final ServerPlayer player;

    Game() {
        try {
            // A load failure is rethrown unchecked, so the test fails while the Game is being
            // built.
            modBus = ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Every Game writes its own clientLevel into this static-reached field, so the most
        // recently built Game's level is the one in place.
        Minecraft.m_91087_().f_91073_ = clientLevel;
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("catfood", name));
    }

    Cat cat(String variant) {
        Cat cat = new Cat(level, variant);
        level.addFreshEntity(cat);
        return cat;
    }

    /** The player right-clicks the cat holding count of the named food. */
    InteractionResult feed(Cat cat, String food, int count) {
        // The main-hand stack is replaced on every call, so each feeding starts from exactly count
        // items.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item(food), count));
        return player.interactOn(cat, InteractionHand.MAIN_HAND);
    }

    ItemStack held() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    boolean awarded(String advancement) {
        Advancement found = server.m_129889_().m_136041_(new ResourceLocation("catfood", advancement));
        return player.m_8960_().isDone(found);
    }

    int counter(String key) {
        return player.getPersistentData().m_128451_(key);
    }
}
