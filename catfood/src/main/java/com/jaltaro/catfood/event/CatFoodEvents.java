/*
 * Handles feeding the four cat foods to cats, mounting hyper cats and attaching the hyper-cat
 * capability to every cat. On a feed, onInteract calls tameIfNeeded. When m_21824_() holds, it
 * applies that food's effects and capability flag and syncs the flag to tracking players. It then
 * uses up one item, bumps a per-player counter keyed by variant and food, and checks the three
 * counter-based advancements.
 */
package com.jaltaro.catfood.event;

import com.jaltaro.catfood.ModSetup.ModItems;
import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.sync.HyperCatSync;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catfood")
public class CatFoodEvents {

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        // Any non-cat target leaves the event untouched for other handlers.
        if (!(event.getTarget() instanceof Cat cat)) return;

        Player player = event.getEntity();
        ItemStack stack = player.m_21120_(event.getHand());

        // Cat type (variant)
        String variant = cat.m_28554_().f_218151_().toString();
        // Keeps the text after the last slash and drops ".png", so a string ending in
        // ".../tabby.png" gives "tabby", matching the names in checkCatAdvancements. With no
        // slash, lastIndexOf gives -1 and the whole string is kept.
        variant = variant.substring(variant.lastIndexOf("/") + 1);
        variant = variant.replace(".png", "");
        // Each food branch sets this. Any other item reaches the final else and returns, so
        // nothing is used up and no counter changes.
        String food = "";
        // CAT FOOD
        if (stack.m_41720_() == ModItems.CAT_FOOD.get()) {
            // Runs before the m_21824_() check below, so whatever tameIfNeeded changes is seen by
            // that check on the same click.
            tameIfNeeded(cat, player);
            food = "cat_food";
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_8960_().m_135988_(
                        serverPlayer.m_20194_().m_129889_().m_136041_(new ResourceLocation("catfood", "delicious")), "fed_cat"
                );
            }
            if (cat.m_21824_()) {
                // At 20 ticks per second this is 6000 ticks, shared by three effects with
                // amplifiers 4, 4 and 2.
                int duration = 20 * 60 * 5; // 5 min
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 4)); // Speed V
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 4));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 2));
            }
        }

        // HYPER CAT FOOD
        else if (stack.m_41720_() == ModItems.HYPER_CAT_FOOD.get()) {
            tameIfNeeded(cat, player);
            food = "hyper_cat_food";
            if (cat.m_21824_()) {
                // 12000 ticks; the amplifiers rise to 5, 5 and 4.
                int duration = 20 * 60 * 10; // 10 min
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 5)); // Speed VI
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 5));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 4));
                // The flag is set only on this branch and then pushed to clients, so client-side
                // readers of isHyper, the render scale and onRide, see the new value.
                if (!cat.m_9236_().f_46443_) {
                    // Cap Hyper aktivieren
                    cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap -> cap.setHyper(true));

                    // Server-Sync an alle Spieler, die die Katze sehen
                    HyperCatSync.sendToTrackingPlayers(cat);
                }
            }
        }

        // HYPER HYPER
        else if (stack.m_41720_() == ModItems.HYPER_HYPER_CAT_FOOD.get()) {
            tameIfNeeded(cat, player);
            food = "hyper_hyper_cat_food";
            if (cat.m_21824_()) {
                // 24000 ticks, with a fourth effect, f_19603_, at amplifier 2.
                int duration = 20 * 60 * 20; // 20 min
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 6)); // Speed VII
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 6));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 5));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19603_, duration, 2));
                // Cap aktivieren (Server)
                if (!cat.m_9236_().f_46443_) {
                    // setHyperHyper(true) also sets hyper, so this cat can be ridden and is drawn
                    // at double size like a hyper cat.
                    cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                            .ifPresent(cap -> cap.setHyperHyper(true));
                    HyperCatSync.sendToTrackingPlayers(cat);
                }
            }
        }

        // CAT FOOD OF UNDYING
        else if (stack.m_41720_() == ModItems.CAT_FOOD_OF_UNDYING.get()) {
            tameIfNeeded(cat, player);
            food = "undying_food";
            // Undying food gives no effects. Its result is the advancement and the immortal flag,
            // which the death handler reads to cancel the cat's death.
            if (cat.m_21824_()) {
                if (player instanceof ServerPlayer serverPlayer) {
                    serverPlayer.m_8960_().m_135988_(
                            serverPlayer.m_20194_().m_129889_().m_136041_(new ResourceLocation("catfood", "true_friendship")), "fed_cat"
                    );
                }
                if (!cat.m_9236_().f_46443_) {
                    cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                            .ifPresent(cap -> cap.setImmortal(true));
                    HyperCatSync.sendToTrackingPlayers(cat);
                }
                // No Effects
            }
        } else return;

        // Consume
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        // For example, cat food given to a tabby bumps "tabby_cat_food" by one in the player's
        // persistent data.
        String key = variant + "_" + food;
        int current = player.getPersistentData().m_128451_(key);
        player.getPersistentData().m_128405_(key, current + 1);

        // Check advancements
        checkCatAdvancements(player);

        // Marks the click handled with SUCCESS, which also ends vanilla processing of this
        // interaction.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    private static void tameIfNeeded(Cat cat, Player player) {
        // Acts only on the server and only when m_21824_() is false; the byte 7 entity event is
        // broadcast after m_21828_(player).
        if (!player.m_9236_().f_46443_ && !cat.m_21824_()) {
            cat.m_21828_(player);
            cat.m_9236_().m_7605_(cat, (byte) 7); // Hearts
        }
    }

    @SubscribeEvent
    public static void attachCaps(AttachCapabilitiesEvent<Entity> event) {
        // Every Cat gets a fresh provider under "catfood:hypercat"; each capability lookup in
        // these handlers relies on it.
        if (event.getObject() instanceof Cat) {
            event.addCapability(
                    new ResourceLocation("catfood", "hypercat"),
                    new HyperCatCapProvider());
        }
    }

    /**
     * Listens to the same event as onInteract and ignores the held item, but runs after it: a
     * click that feeds is cancelled there, so a hyper cat is fed while a cat food is held.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onRide(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Cat cat)) return;

        Player player = event.getEntity();

        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap -> {
            // Both hyper and hyper-hyper cats pass, since setHyperHyper sets hyper too; other cats
            // fall through to normal handling.
            if (!cap.isHyper()) return;

            // Shift-Klick: Sitzen an/aus
            if (player.m_6144_()) {
                // Toggles the state read by m_21827_() and cancels without mounting.
                cat.m_21839_(!cat.m_21827_());
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                return;
            }

            // Normaler Klick -> Reiten
            cat.m_21839_(false);
            player.m_7998_(cat, true);
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        });
    }

    private static void checkCatAdvancements(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            var advancements = serverPlayer.m_20194_().m_129889_();

            // These names must match the variant strings built in onInteract, or their counters
            // never exist and no advancement is granted. The check covers 11 variants and 4 foods.
            String[] cats = {"tabby", "black", "red", "siamese", "british_shorthair", "calico", "persian", "ragdoll", "white", "jellie", "all_black"};
            String[] foods = {"cat_food", "hyper_cat_food", "hyper_hyper_cat_food", "undying_food"};

            // cat lover
            boolean catLover = true;
            // Needs every variant's "<variant>_cat_food" counter at 1 or more; the first miss ends
            // the scan.
            for (String cat : cats) {
                if (player.getPersistentData().m_128451_(cat + "_cat_food") < 1) {
                    catLover = false;
                    break;
                }
            }
            if (catLover) {
                // Fires the "impossible" criterion directly; this runs again on every later feed
                // once the condition holds.
                serverPlayer.m_8960_().m_135988_(
                        advancements.m_136041_(new ResourceLocation("catfood", "cat_lover")),
                        "impossible"
                );
            }

            // fat cats
            boolean fatCats = true;
            // Needs all 44 variant-food counters at 1 or more. The inner break leaves only the
            // food loop, so this outer check stops the variant loop.
            for (String cat : cats) {
                for (String food : foods) {
                    if (player.getPersistentData().m_128451_(cat + "_" + food) < 1) {
                        fatCats = false;
                        break;
                    }
                }
                if (!fatCats) break;
            }
            if (fatCats) {
                serverPlayer.m_8960_().m_135988_(
                        advancements.m_136041_(new ResourceLocation("catfood", "fat_cats")),
                        "impossible"
                );
            }

            // fatter cats
            boolean fatterCats = true;
            // Same 44 counters, each at 2 or more.
            for (String cat : cats) {
                for (String food : foods) {
                    if (player.getPersistentData().m_128451_(cat + "_" + food) < 2) {
                        fatterCats = false;
                        break;
                    }
                }
                if (!fatterCats) break;
            }
            if (fatterCats) {
                serverPlayer.m_8960_().m_135988_(
                        advancements.m_136041_(new ResourceLocation("catfood", "fatter_cats")),
                        "impossible"
                );
            }
        }
    }
}
