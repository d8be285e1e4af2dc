/*
 * Covers what the player sees of the foods: catness from eating them, their tooltips and the
 * creative tab. Eating calls m_5922_ on the registered item with a new one-item stack. Tooltips
 * are gathered and flattened to style-and-text strings so whole summaries compare as lists. A
 * fresh Game per test supplies the server level, the player and the client level.
 */
package com.jaltaro.catfood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jaltaro.catfood.ModSetup.ModCreativeTabs;
import com.jaltaro.catfood.ModSetup.ModEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PlayerSideTest {
    private static final List<String> NAMES =
            List.of("cat_food", "hyper_cat_food", "hyper_hyper_cat_food", "cat_food_of_undying");

    private final Game game = new Game();

    private static ItemStack eat(String food, Level level, Player player) {
        // Each call uses a new one-item stack, so the returned count shows whether the item was
        // used up.
        return Game.item(food).m_5922_(new ItemStack(Game.item(food)), level, player);
    }

    @Test
    void hyperFoodsGiveTheEatingPlayerCatnessOnTheServerOnly() {
        eat("cat_food", game.level, game.player);
        // Plain cat food gives the player no catness.
        assertFalse(game.player.m_21023_(ModEffects.CATNESS.get()));

        // 6000 and 12000 ticks are the 5 and 10 minutes in the tooltips, and -1 goes with the
        // undying food's "forever".
        Map<String, Integer> ticks = Map.of("hyper_cat_food", 6000, "hyper_hyper_cat_food", 12000, "cat_food_of_undying", -1);
        ticks.forEach((food, duration) -> {
            // The returned stack is empty, so the single item was consumed.
            assertEquals(0, eat(food, game.level, game.player).getCount(), food);
            MobEffectInstance catness = game.player.getEffect(ModEffects.CATNESS.get());
            assertEquals(duration + "/0", catness.getDuration() + "/" + catness.getAmplifier(), food);
        });

        AbstractClientPlayer client = new AbstractClientPlayer(game.clientLevel);
        // Eating on the client level adds no catness, so the effect comes only from the server
        // side.
        eat("hyper_cat_food", game.clientLevel, client);
        assertFalse(client.m_21023_(ModEffects.CATNESS.get()));
    }

    @Test
    void tooltipsShowAHintWithoutShiftAndTheSummaryWithShift() {
        // Each expected line is the style name, a space, then the text. An unstyled blank line is
        // the empty string.
        String tamed = "GOLD When fed to a tamed cat:", untamed = "GOLD When fed to an untamed cat:";
        String instantly = "DARK_GRAY Tames the cat instantly", eaten = "GOLD When eaten by the player:";
        List<List<String>> summaries = List.of(
                List.of(tamed, "DARK_GRAY 5 min Speed V", "DARK_GRAY 5 min Resistance V",
                        "DARK_GRAY 5 min Regeneration III", "", untamed, "DARK_GRAY Tames the cat"),
                List.of(tamed, "DARK_GRAY 10 min Speed VI", "DARK_GRAY 10 min Resistance VI",
                        "DARK_GRAY 10 min Regeneration V", "GRAY Scales the cat up so you can ride on it.", "",
                        untamed, instantly, "", eaten, "DARK_GRAY Turns the player into a cat for 5 minutes"),
                List.of(tamed, "DARK_GRAY 20 min Speed VII", "DARK_GRAY 20 min Resistance VII",
                        "DARK_GRAY 20 min Regeneration VI", "DARK_GRAY 20 min Jump Boost III",
                        "GRAY Scales the cat even more up so you can ride on it.", "", untamed, instantly, "",
                        eaten, "DARK_GRAY Turns the player into a cat for 10 minutes"),
                List.of("GOLD When fed to a tamed cat you really love:", "DARK_GRAY Makes the cat invincible forever",
                        "", untamed, instantly, "", eaten, "DARK_GRAY Turns the player into a cat - forever"));
        // Screen.shiftDown is static and shared, so the finally block resets it even when an
        // assertion fails.
        try {
            for (int i = 0; i < 4; i++) {
                Screen.shiftDown = false;
                // Without shift, every tooltip is the same single hint line.
                assertEquals(List.of("YELLOW Hold SHIFT for summary"), tooltip(NAMES.get(i)));
                Screen.shiftDown = true;
                assertEquals(summaries.get(i), tooltip(NAMES.get(i)));
            }
        } finally {
            Screen.shiftDown = false;
        }
    }

    private List<String> tooltip(String name) {
        List<Component> lines = new ArrayList<>();
        Game.item(name).m_7373_(new ItemStack(Game.item(name)), game.clientLevel, lines, TooltipFlag.NORMAL);
        // A null style adds no prefix, which is how blank separator lines become empty strings.
        return lines.stream().map(c -> (c.getStyle() == null ? "" : c.getStyle() + " ") + c.getString()).toList();
    }

    @Test
    void theCatFoodTabShowsTheFourFoodsWithCatFoodAsItsIcon() {
        CreativeModeTab tab = ModCreativeTabs.CAT_TAB.get();
        assertEquals("Cat Food", tab.getDisplayName().getString());
        assertSame(Game.item("cat_food"), tab.getIconItem().m_41720_());
        // The tab lists the four foods in the same order as NAMES.
        assertEquals(NAMES.stream().map(Game::item).toList(), tab.buildContents());
    }
}
