/*
 * Drives the feeding rules end to end. Each test builds a Game, puts a stack of one of the four
 * foods in the player's hand and right-clicks a cat. It then checks taming, the effects on the
 * cat, the capability flags, the per-variant counters in the player's persistent data and the
 * advancements. The cap helper here is also used by the other test classes, and the last test
 * checks HyperCatCap on its own without a game.
 */
package com.jaltaro.catfood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltaro.catfood.cap.HyperCatCap;
import com.jaltaro.catfood.cap.HyperCatCapProvider;
import com.jaltaro.catfood.cap.IHyperCat;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class CatFoodEventsTest {
    /**
     * Eleven variants; the cat_lover test leaves out the first, tabby, to show that one unfed
     * variant holds the advancement back.
     */
    private static final List<String> VARIANTS = List.of("tabby", "black", "red", "siamese", "british_shorthair",
            "calico", "persian", "ragdoll", "white", "jellie", "all_black");
    /**
     * Order matters: feedAll takes sublists of this by index, with cat_food_of_undying last.
     */
    private static final List<String> FOODS = List.of("cat_food", "hyper_cat_food", "hyper_hyper_cat_food",
            "cat_food_of_undying");

    /**
     * JUnit Jupiter makes a new instance for each test method by default, so every test starts
     * from a new game with no counters or advancements.
     */
    private final Game game = new Game();

    @Test
    void catFoodTamesAWildCatAndCountsTheFeeding() {
        Cat cat = game.cat("tabby");

        // Sixteen in hand lets the test see exactly one item used up: the count drops to 15.
        assertEquals(InteractionResult.SUCCESS, game.feed(cat, "cat_food", 16));

        assertTrue(cat.m_21824_());
        assertSame(game.player, cat.getOwner());
        assertEquals(List.of(new Level.EntityEvent(cat, (byte) 7)), game.level.entityEvents);
        assertTrue(game.awarded("delicious"));
        // 6000 ticks is 5 minutes at 20 ticks a second. Amplifiers 4, 4 and 2 are levels V, V and
        // III, which matches the cat_food tooltip checked in PlayerSideTest.
        assertEffect(cat, MobEffects.f_19596_, 6000, 4);
        assertEffect(cat, MobEffects.f_19606_, 6000, 4);
        assertEffect(cat, MobEffects.f_19605_, 6000, 2);
        assertEquals(15, game.held().getCount());
        // The counter key is the variant and the food joined by an underscore.
        assertEquals(1, game.counter("tabby_cat_food"));

        // With f_35937_ set on the player's m_150110_ result, the second feeding leaves the stack
        // at 16 while the counter still rises to 2. The counter tracks feedings, not items used.
        game.player.m_150110_().f_35937_ = true;
        game.feed(cat, "cat_food", 16);
        assertEquals(16, game.held().getCount());
        assertEquals(2, game.counter("tabby_cat_food"));
    }

    @Test
    void hyperCatFoodMakesATamedCatHyper() {
        Cat cat = game.cat("black");
        // Both hyper tests call m_21828_ with the player before feeding; the wild-cat test above
        // does not.
        cat.m_21828_(game.player);

        game.feed(cat, "hyper_cat_food", 1);

        // 12000 ticks is 10 minutes, and amplifiers 5, 5 and 4 give levels VI, VI and V.
        assertEffect(cat, MobEffects.f_19596_, 12000, 5);
        assertEffect(cat, MobEffects.f_19606_, 12000, 5);
        assertEffect(cat, MobEffects.f_19605_, 12000, 4);
        assertTrue(cap(cat).isHyper());
        assertFalse(cap(cat).isHyperHyper());
        assertEquals(1, game.counter("black_hyper_cat_food"));
    }

    @Test
    void hyperHyperCatFoodMakesATamedCatHyperHyper() {
        Cat cat = game.cat("red");
        cat.m_21828_(game.player);

        game.feed(cat, "hyper_hyper_cat_food", 1);

        // 24000 ticks is 20 minutes, and a fourth effect is added at amplifier 2, level III.
        assertEffect(cat, MobEffects.f_19596_, 24000, 6);
        assertEffect(cat, MobEffects.f_19606_, 24000, 6);
        assertEffect(cat, MobEffects.f_19605_, 24000, 5);
        assertEffect(cat, MobEffects.f_19603_, 24000, 2);
        assertTrue(cap(cat).isHyperHyper());
        // A single hyper-hyper feeding leaves both flags true.
        assertTrue(cap(cat).isHyper());
    }

    @Test
    void catFoodOfUndyingTamesAndMakesTheCatImmortalWithoutEffects() {
        Cat cat = game.cat("white");

        game.feed(cat, "cat_food_of_undying", 1);

        assertTrue(cat.m_21824_());
        assertTrue(cap(cat).isImmortal());
        assertTrue(game.awarded("true_friendship"));
        // Undying food tames and flags the cat, but gives neither of these effects that the other
        // foods apply.
        assertFalse(cat.m_21023_(MobEffects.f_19596_) || cat.m_21023_(MobEffects.f_19605_));
        assertEquals(1, game.counter("white_undying_food"));
    }

    @Test
    void anyOtherItemLeavesTheCatAlone() {
        Cat cat = game.cat("tabby");
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Item(new Item.Properties()), 1));

        // An item that is not one of the foods yields PASS, and nothing is consumed, tamed or
        // awarded.
        assertEquals(InteractionResult.PASS, game.player.interactOn(cat, InteractionHand.MAIN_HAND));
        assertFalse(cat.m_21824_());
        assertFalse(game.awarded("delicious"));
        assertEquals(1, game.held().getCount());
    }

    @Test
    void advancementsFollowTheFeedingCounts() {
        for (String variant : VARIANTS.subList(1, VARIANTS.size())) {
            game.feed(game.cat(variant), "cat_food", 1);
        }
        assertFalse(game.awarded("cat_lover"), "one variant never had cat food");
        // Tabby completes the eleven variants and grants cat_lover.
        game.feed(game.cat("tabby"), "cat_food", 1);
        assertTrue(game.awarded("cat_lover"));

        // A new cat of every variant eats each of the first three foods once, so all variants now
        // have those foods but not undying food.
        feedAll(FOODS.subList(0, 3));
        assertFalse(game.awarded("fat_cats"), "no cat had cat food of undying");
        feedAll(FOODS.subList(3, 4));
        assertTrue(game.awarded("fat_cats"));
        assertFalse(game.awarded("fatter_cats"), "plain cat food had twice, the others once");

        // A second round of the last three foods brings every food to two feedings per variant,
        // and only then is fatter_cats granted.
        feedAll(FOODS.subList(1, 4));
        assertTrue(game.awarded("fatter_cats"));
    }

    @Test
    void hyperCatCapRules() {
        HyperCatCap cap = new HyperCatCap();
        // Setting hyper-hyper also turns hyper on, and clearing it afterwards leaves hyper on.
        cap.setHyperHyper(true);
        cap.setHyperHyper(false);
        assertTrue(cap.isHyper(), "clearing hyper-hyper leaves hyper");
        cap.setImmortal(true);
        cap.setAutopilot(true);
        cap.setTarget(12, -3, 40);

        CompoundTag nbt = new CompoundTag();
        cap.saveNBTData(nbt);
        HyperCatCap loaded = new HyperCatCap();
        loaded.loadNBTData(nbt);

        // A fresh cap loaded from the saved tag gets back every flag and the target, negative
        // coordinate included.
        assertTrue(loaded.isHyper() && loaded.isImmortal() && loaded.isAutopilot() && !loaded.isHyperHyper());
        assertEquals(List.of(12, -3, 40), List.of(loaded.getTargetX(), loaded.getTargetY(), loaded.getTargetZ()));
    }

    /**
     * Makes one new cat per variant and feeds it each listed food once, one item at a time.
     */
    private void feedAll(List<String> foods) {
        for (String variant : VARIANTS) {
            Cat cat = game.cat(variant);
            for (String food : foods) {
                game.feed(cat, food, 1);
            }
        }
    }

    /**
     * Returns the cat's IHyperCat, or null when the capability is absent.
     */
    static IHyperCat cap(Cat cat) {
        return cat.getCapability(HyperCatCapProvider.HYPER_CAT).orElse(null);
    }

    private static void assertEffect(Cat cat, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance instance = cat.getEffect(effect);
        // Comparing the pair as a list reports duration and amplifier together when they differ. A
        // missing effect makes instance null, so the test fails with a NullPointerException.
        assertEquals(List.of(duration, amplifier), List.of(instance.getDuration(), instance.getAmplifier()));
    }
}
