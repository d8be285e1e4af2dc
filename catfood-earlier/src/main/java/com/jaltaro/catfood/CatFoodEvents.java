/*
 * Handles clicks on cats, cat ticks and capability attachment for the catfood mod, all as static
 * handlers on the Forge event bus. onInteract compares the held item with four foods and calls
 * tameIfNeeded. It then applies timed MobEffectInstances and sets flags on the cat's HYPER_CAT
 * capability. Next it counts the feed in the player's persistent data under a variant_food key and
 * calls checkCatAdvancements. onRide and onCatRideTick read the same capability's hyper flag to
 * mount the player and steer the cat from the rider's input. attachCaps gives each Cat the
 * HyperCatCapProvider that all these lookups rely on.
 */
package com.jaltaro.catfood;

import com.jaltaro.catfood.ModSetup.ModItems;
import com.jaltaro.catfood.cap.HyperCatCapProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catfood")
public class CatFoodEvents {

    /**
     * Returns early, with the event left untouched, for non-cat targets and for any held item that
     * is not one of the four foods. Only a matched feed reaches the cancellation at the end.
     */
    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {

        if (!(event.getTarget() instanceof Cat cat)) return;

        Player player = event.getEntity();
        ItemStack stack = player.m_21120_(event.getHand());

        String variant = cat.m_28554_().f_218151_().toString();
        // Cuts the texture path down to its bare file name: the text after the last slash, with
        // ".png" removed. A value ending in "/tabby.png" becomes "tabby", the form
        // checkCatAdvancements expects in its cats array. With no slash, lastIndexOf gives -1 and
        // the whole string is kept.
        variant = variant.substring(variant.lastIndexOf("/") + 1);
        variant = variant.replace(".png", "");

        System.out.println("VARIANT = " + variant);
        // Each matched branch below overwrites this, and the final else returns, so the counter
        // key is never built from the empty value.
        String food = "";

        // === CAT FOOD ===
        int duration;
        // Exactly one branch runs, chosen by comparing the held stack's item with the registered
        // ModItems entries. The branches differ in duration, amplifiers and which capability flag
        // they set.
        if (stack.m_41720_() == ModItems.CAT_FOOD.get()) {

            // Called before the m_21824_ test so that any change tameIfNeeded makes is seen by
            // that test in the same click.
            tameIfNeeded(cat, player);
            food = "cat_food";
            // The catfood:delicious lookup and the m_135988_ call with "fed_cat" run only for a
            // ServerPlayer. They run whether or not the cat passes the m_21824_ test below.
            if (player instanceof ServerPlayer sp) {
                sp.m_8960_().m_135988_(
                        sp.m_20194_().m_129889_()
                                .m_136041_(new ResourceLocation("catfood", "delicious")), "fed_cat"
                );
            }

            if (cat.m_21824_()) {
                 // At 20 ticks per second, 20*60*5 = 6000 ticks is 5 minutes.
                 duration = 20 * 60 * 5; // 5 min

                // MobEffectInstance's third argument is the zero-based amplifier, so 4 gives level
                // V and 2 gives level III.
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 4));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 4));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 2));
            }
        }

        // === HYPER CAT FOOD ===
        else if (stack.m_41720_() == ModItems.HYPER_CAT_FOOD.get()) {

            tameIfNeeded(cat, player);
            food = "hyper_cat_food";

            if (cat.m_21824_()) {
                 // 20*600 = 12000 ticks. Amplifiers 5, 5 and 4 give levels VI, VI and V.
                 duration = 20 * 600; // 10 min

                cat.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 5));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 5));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 4));

                // ifPresent does nothing for a cat without the capability, so the effects still
                // apply but no flag is set.
                cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                        .ifPresent(cap -> cap.setHyper(true));

                System.out.println("HYPERCAT");
            }
        }

        // === HYPER HYPER CAT FOOD ===
        else if (stack.m_41720_() == ModItems.HYPER_HYPER_CAT_FOOD.get()) {

            tameIfNeeded(cat, player);
            food = "hyper_hyper_cat_food";

            if (cat.m_21824_()) {
                 // 20*1200 = 24000 ticks. This tier also adds a fourth effect, f_19603_, at
                 // amplifier 2.
                 duration = 20 * 1200; // 20 min

                cat.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 6));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 6));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 5));
                cat.m_7292_(new MobEffectInstance(MobEffects.f_19603_, duration, 2));

                // In HyperCatCap, setHyperHyper(true) also sets hyper, so onRide and onCatRideTick
                // then treat this cat as hyper.
                cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                        .ifPresent(cap -> cap.setHyperHyper(true));

                System.out.println("UPGRADE \u2192 HYPER HYPER CAT");
            }
        }

        // === UNDYING CAT FOOD ===
        else if (stack.m_41720_() == ModItems.CAT_FOOD_OF_UNDYING.get()) {

            tameIfNeeded(cat, player);
            food = "undying_food";

            // This tier applies no effects. Its advancement call sits inside the m_21824_ test,
            // unlike the one in the plain cat food branch.
            if (cat.m_21824_()) {
                if (player instanceof ServerPlayer sp) {
                    sp.m_8960_().m_135988_(
                            sp.m_20194_().m_129889_()
                                    .m_136041_(new ResourceLocation("catfood", "true_friendship")),
                            "fed_cat"
                    );
                }

                // CatUndyingEvents.onCatDeath reads this flag through isImmortal. In HyperCatCap,
                // setImmortal(true) also sets hyper.
                cat.getCapability(HyperCatCapProvider.HYPER_CAT)
                        .ifPresent(cap -> cap.setImmortal(true));

                System.out.println("FINAL UPGRADE - CAT IS INVINCIBLE");
            }

        } else {
            // A click without a food leaves the event uncancelled, so it still reaches onRide and
            // the normal interaction.
            return;
        }

        // === CONSUME ITEM ===
        if (!player.m_150110_().f_35937_) {
            // The stack shrinks by one only when m_150110_().f_35937_ is false. The counter below
            // increments either way.
            stack.m_41774_(1);
        }

        // === FEED COUNTER ===
        String key = variant + "_" + food;

        // Builds keys such as "tabby_cat_food" and raises that counter from current to current+1.
        // A feed counts even when the cat failed the m_21824_ test and got no effects.
        int current = player.getPersistentData().m_128451_(key);
        player.getPersistentData().m_128405_(key, current + 1);

        System.out.println(key + " = " + (current + 1));
        // Runs after the write, so the feed just counted can complete a set.
        checkCatAdvancements(player);
        
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    // === TAME HELPER ===
    private static void tameIfNeeded(Cat cat, Player player) {
        // Both tests must be false for anything to happen. Otherwise the call changes nothing.
        if (!player.m_9236_().f_46443_ && !cat.m_21824_()) {

            cat.m_21828_(player);

            cat.m_9236_().m_7605_(cat, (byte)7);

        }
    }
    
    /**
     * Fires for every Entity, but only Cats get a capability. Each cat gets its own new
     * HyperCatCapProvider under the key catfood:hypercat.
     */
    @SubscribeEvent
    public static void attachCaps(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Cat) {
            System.out.println("CAP ATTACHED");
            event.addCapability(
                    new ResourceLocation("catfood", "hypercat"),
                    new HyperCatCapProvider()
            );
        }
    }

    /**
     * Shares the EntityInteract event with onInteract but runs after it, so a click that feeds is
     * cancelled there and never mounts.
     */
    @SubscribeEvent(priority = EventPriority.LOW) // right click
    public static void onRide(PlayerInteractEvent.EntityInteract event) {

        if (!(event.getTarget() instanceof Cat cat)) return;

        Player player = event.getEntity();

        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap -> {
            System.out.println(cap.isHyper());

            // A cat whose isHyper is false returns here without cancelling, so its click falls
            // through to the normal handling.
            if (!cap.isHyper()) return;

            // sneaking toggles sitting instead of mounting
            if (player.m_6144_()) {
                cat.m_21839_(!cat.m_21827_());
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                return;
            }

            // The non-sneaking path forces m_21839_ to false and m_21557_ to true before calling
            // m_7998_ with the cat and true. After that, onCatRideTick keeps m_21557_ in step with
            // whether a Player is the m_146895_.
            cat.m_21839_(false);
            cat.m_21557_(true);
            player.m_7998_(cat, true);

            System.out.println("PLAYER RIDING CAT");

            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        });
    }

    @SubscribeEvent
    public static void onCatRideTick(LivingEvent.LivingTickEvent event) {

        // Runs for every living entity on each tick, so the non-cat return must stay first.
        if (!(event.getEntity() instanceof Cat cat)) return;

        // With no Player as m_146895_, the cat gets m_21557_(false) on each tick. A player rider
        // instead sets it true and calls m_26573_ on m_21573_, whatever the hyper flag.
        if (!(cat.m_146895_() instanceof Player player)) {
            cat.m_21557_(false);
            return;
        }
        cat.m_21557_(true);
        cat.m_21573_().m_26573_();

        cat.getCapability(HyperCatCapProvider.HYPER_CAT).ifPresent(cap -> {
            // Only hyper cats move from rider input. Others get only the m_21557_ and m_26573_
            // calls above.
            if (!cap.isHyper()) return;

            float forward = player.f_20902_;
            float strafe = player.f_20900_;

            // Yaw is in degrees and is converted for sin and cos. Yaw 0 with forward 1 gives dx 0
            // and dz 0.35, while yaw 90 gives dx -0.35 and dz about 0.
            double yaw = Math.toRadians(player.m_146908_());

            double speed = 0.35;

            double dx = -Math.sin(yaw) * forward * speed;
            double dz = Math.cos(yaw) * forward * speed;

            // Seitliche Bewegung
            dx += Math.cos(yaw) * strafe * speed * 0.5;
            // Sideways speed is half the forward speed: strafe 1 at yaw 0 adds 0.175 to dx and
            // nothing to dz. The vertical part of the move is always 0.
            dz += Math.sin(yaw) * strafe * speed * 0.5;

            // 🔥 WICHTIG: mit Kollision bewegen
            cat.m_6478_(MoverType.SELF, new Vec3(dx, 0, dz));

            // The cat's m_146922_ takes the rider's m_146908_, the same angle the movement used.
            cat.m_146922_(player.m_146908_());

            System.out.println("CAT MOVING");
        });
    }

    /**
     * Returns at once for a non-server player. It tests three sets over 11 variant names and 4
     * food suffixes: catLover needs each <cat>_cat_food counter at 1 or more, fatCats needs all 44
     * <cat>_<food> counters at 1 or more, and fatterCats needs all 44 at 2 or more. Each set that
     * passes looks up its catfood ResourceLocation and passes it with "impossible" to m_135988_,
     * again on every later feed.
     */
    private static void checkCatAdvancements(Player player) {
        if (!(player instanceof ServerPlayer sp)) return;

        String[] cats = {"tabby", "black", "red", "siamese", "british_shorthair", "calico", "persian", "ragdoll", "white", "jellie", "all_black"};
        String[] foods = {"cat_food", "hyper_cat_food", "hyper_hyper_cat_food", "undying_food"};

        // === CAT LOVER
        boolean catLover = true;
        // Stops at the first variant with no plain cat_food feed. The other food counters play no
        // part here.
        for (String cat : cats) {
            if (player.getPersistentData().m_128451_(cat + "_cat_food") < 1) {
                catLover = false;
                break;
            }
        }
        if (catLover) {
            sp.m_8960_().m_135988_(
                    sp.m_20194_().m_129889_()
                            .m_136041_(new ResourceLocation("catfood", "cat_lover")), "impossible"
            );
        }

        // === FAT CATS
        boolean fatCats = true;
            // The labelled break leaves both loops at the first counter below 1. If all tabby
            // counters are 1 but black_undying_food is 0, the scan stops there with fatCats false.
            outer:
            for (String cat : cats) {
                for (String food : foods) {
                    if (player.getPersistentData().m_128451_(cat + "_" + food) < 1) {
                        fatCats = false;
                        break outer;
                    }
                }
            }
        if (fatCats) {
            sp.m_8960_().m_135988_(
                    sp.m_20194_().m_129889_()
                            .m_136041_(new ResourceLocation("catfood", "fat_cats")), "impossible"
            );
        }

        // === FATTER CATS
        boolean fatterCats = true;
        outer:
        for (String cat : cats) {
            for (String food : foods) {
                // Same scan with a threshold of 2, so any player passing fatterCats also passes
                // fatCats.
                if (player.getPersistentData().m_128451_(cat + "_" + food) < 2) {
                    fatterCats = false;
                    break outer;
                }
            }
        }
        if (fatterCats) {
            sp.m_8960_().m_135988_(
                    sp.m_20194_().m_129889_()
                            .m_136041_(new ResourceLocation("catfood", "fatter_cats")), "impossible"
            );
        }
    }
}
