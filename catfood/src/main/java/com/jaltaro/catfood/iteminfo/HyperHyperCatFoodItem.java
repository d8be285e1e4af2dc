/*
 * The strongest timed variant of the cat food item: finishing its use gives a player CATNESS for
 * ten minutes, twice the Hyper variant's time. Its tooltip, gated by Shift, lists longer and
 * stronger cat effects plus a Jump Boost line. m_5922_ lets the base class run first and then adds
 * the effect, and m_7373_ appends its lines before the base class adds its own. Players holding
 * the effect are reshaped by the CATNESS mixins.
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

public class HyperHyperCatFoodItem extends Item {

    public HyperHyperCatFoodItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The stack from the base handling is kept and returned as is, so the base class alone
        // decides what remains of the item.
        ItemStack result = super.m_5922_(stack, level, entity);

        // The effect is added only when level.f_46443_ is false and the entity is a Player; other
        // entities are left alone.
        if (!level.f_46443_ && entity instanceof Player player) {
            // 20 * 60 * 10 = 12000 ticks, which is 600 seconds at 20 ticks per second, at
            // amplifier 0. Adding CATNESS again is handled by the base effect logic.
            player.m_7292_(new MobEffectInstance(
                    ModEffects.CATNESS.get(),
                    20 * 60 * 10, // 10 min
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
            tooltip.add(Component.m_237113_("When fed to a tamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("20 min Speed VII").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("20 min Resistance VII").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("20 min Regeneration VI").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("20 min Jump Boost III").m_130940_(ChatFormatting.DARK_GRAY));
            // Gray marks this as a note rather than an effect entry.
            tooltip.add(Component.m_237113_("Scales the cat even more up so you can ride on it.").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237113_(""));

            tooltip.add(Component.m_237113_("When fed to an untamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("Tames the cat instantly").m_130940_(ChatFormatting.DARK_GRAY));

            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("When eaten by the player:").m_130940_(ChatFormatting.GOLD));
            // The 10 minutes here matches the 12000 ticks used in m_5922_.
            tooltip.add(Component.m_237113_("Turns the player into a cat for 10 minutes").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            // Not Holding Shift
            tooltip.add(Component.m_237113_("Hold SHIFT for summary").m_130940_(ChatFormatting.YELLOW));
        }
        // The base class's lines are appended after this summary.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
