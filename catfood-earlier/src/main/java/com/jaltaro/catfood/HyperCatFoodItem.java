/*
 * Item whose tooltip describes hyper cat food. It shows a detailed summary or a one-line prompt
 * depending on Screen.m_96638_(), then appends Item's own lines.
 */
package com.jaltaro.catfood;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HyperCatFoodItem extends Item {

    public HyperCatFoodItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {

        // The 10 min figure matches the 12000-tick duration CatFoodEvents uses for this item. The
        // riding line matches the hyper flag that onRide checks before mounting.
        if(Screen.m_96638_()) {
            tooltip.add(Component.m_237113_("When fed to a tamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("10 min Speed VII").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("10 min Resistance VII").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("10 min Regeneration V").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("Scales the cat up so you can ride on it.").m_130940_(ChatFormatting.GRAY));
            // Blank literals separate the tamed, untamed and eaten-by-player sections.
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("When fed to an untamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("Tames the cat instantly").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("When eaten by the player:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("Turns the player into a cat for 10 min").m_130940_(ChatFormatting.DARK_GRAY));
        }
        else {
            tooltip.add(Component.m_237113_("Hold SHIFT for summary").m_130940_(ChatFormatting.YELLOW));
        }

        // Runs after the custom lines, so Item's own tooltip lines come last.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
