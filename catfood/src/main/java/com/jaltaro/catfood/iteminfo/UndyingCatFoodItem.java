/*
 * The permanent cat food variant: finishing its use gives a player CATNESS with duration -1, which
 * the existing comment marks as infinite. Unlike the timed variants, the tooltip has no list of
 * timed effects; instead it describes permanent invincibility for a tamed cat. m_5922_ adds the
 * effect after the base class handles the item, and m_7373_ shows the Shift-gated summary before
 * the base class's lines.
 */
package com.jaltaro.catfood.iteminfo;

import com.jaltaro.catfood.ModSetup.ModEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class UndyingCatFoodItem extends Item {

    public UndyingCatFoodItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The base result is captured first and returned unchanged after the effect is added.
        ItemStack result = super.m_5922_(stack, level, entity);

        // As in the timed variants, only a Player entity gets the effect, and only when
        // level.f_46443_ is false.
        if (!level.f_46443_ && entity instanceof Player player) {
            // Duration -1 replaces the tick counts used elsewhere. Per the existing comment it
            // never runs out, so the CATNESS mixins keep the player shrunk until the effect is
            // removed some other way.
            player.m_7292_(new MobEffectInstance(
                    ModEffects.CATNESS.get(),
                    -1, // infinite
                    0
            ));
        }
        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                      List<Component> tooltip, TooltipFlag flag) {
        if (Screen.m_96638_()) {
            // Holding Shift
            tooltip.add(Component.m_237113_("When fed to a tamed cat you really love:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("Makes the cat invincible forever").m_130940_(ChatFormatting.DARK_GRAY));

            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("When fed to an untamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("Tames the cat instantly").m_130940_(ChatFormatting.DARK_GRAY));

            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("When eaten by the player:").m_130940_(ChatFormatting.GOLD));
            // "Forever" here corresponds to the -1 duration in m_5922_.
            tooltip.add(Component.m_237113_("Turns the player into a cat - forever").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            // Not Holding Shift
            tooltip.add(Component.m_237113_("Hold SHIFT for summary").m_130940_(ChatFormatting.YELLOW));
        }
        super.m_7373_(stack, level, tooltip, flag);
    }
}
