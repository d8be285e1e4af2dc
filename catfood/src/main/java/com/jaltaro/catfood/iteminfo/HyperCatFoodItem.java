/*
 * Extends a plain item in two ways: finishing its use gives a player the mod's CATNESS effect for
 * a fixed time, and the tooltip shows a Shift-gated summary. m_5922_ lets the base class handle
 * the item first and then adds the effect on top. m_7373_ appends colored lines, then defers to
 * the base class. CATNESS is the effect that CatnessHitBoxMixin and CatnessModelMixin check to
 * shrink and re-pose the player.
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

public class HyperCatFoodItem extends Item {

    public HyperCatFoodItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The base handling runs first, and its returned stack is passed back unchanged; the
        // effect is only added on top of it.
        ItemStack result = super.m_5922_(stack, level, entity);

        // The effect is added only when level.f_46443_ is false and the entity is a Player; any
        // other living entity gets just the base behavior.
        if (!level.f_46443_ && entity instanceof Player player) {
            // Durations are in ticks at 20 per second: 20 * 60 * 5 = 6000 ticks, which is 300
            // seconds. Amplifier 0 is the effect's lowest level.
            player.m_7292_(new MobEffectInstance(
                    ModEffects.CATNESS.get(),
                    20 * 60 * 5, // 5 min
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
            tooltip.add(Component.m_237113_("10 min Speed VI").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("10 min Resistance VI").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("10 min Regeneration V").m_130940_(ChatFormatting.DARK_GRAY));
            // Gray rather than dark gray sets this note apart from the effect lines above it.
            tooltip.add(Component.m_237113_("Scales the cat up so you can ride on it.").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237113_(""));

            tooltip.add(Component.m_237113_("When fed to an untamed cat:").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237113_("Tames the cat instantly").m_130940_(ChatFormatting.DARK_GRAY));

            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("When eaten by the player:").m_130940_(ChatFormatting.GOLD));
            // The 5 minutes stated here matches the 6000-tick duration in m_5922_, so the two
            // should be changed together.
            tooltip.add(Component.m_237113_("Turns the player into a cat for 5 minutes").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            // Not Holding Shift
            tooltip.add(Component.m_237113_("Hold SHIFT for summary").m_130940_(ChatFormatting.YELLOW));
        }
        // Runs after this item's lines, so anything the base class adds follows the summary or the
        // hint.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
