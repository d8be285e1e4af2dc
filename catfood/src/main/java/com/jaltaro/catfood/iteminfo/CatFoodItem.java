/*
 * Adds this item's hover tooltip; it has no other custom behavior. Each time the tooltip is built
 * it adds a one-line hint, or, while Shift is held, a colored summary of what feeding it to tamed
 * and untamed cats does. The Item base class then adds its own lines.
 */
package com.jaltaro.catfood.iteminfo;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CatFoodItem extends Item {

    public CatFoodItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                      List<Component> tooltip, TooltipFlag flag) {

        // The check runs on every tooltip build, so the text switches as soon as Shift is pressed
        // or released.
        if (Screen.m_96638_()) {
            // Holding Shift
            tooltip.add(Component.m_237113_("When fed to a tamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("5 min Speed V").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("5 min Resistance V").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("5 min Regeneration III").m_130940_(ChatFormatting.DARK_GRAY));
            // An unstyled empty line is a blank spacer between the tamed and untamed sections.
            tooltip.add(Component.m_237113_(""));

            tooltip.add(Component.m_237113_("When fed to an untamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("Tames the cat").m_130940_(ChatFormatting.DARK_GRAY));

        } else {
            // Not Holding Shift
            tooltip.add(Component.m_237113_("Hold SHIFT for summary").m_130940_(ChatFormatting.YELLOW));
        }
        // The base call runs last, so any lines it adds appear below this item's own.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
