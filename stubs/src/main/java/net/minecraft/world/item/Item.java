// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item {
    private final FoodProperties food;

    public Item(Properties properties) {
        this.food = properties.food;
    }

    public FoodProperties getFoodProperties() {
        return food;
    }

    /** Tooltip lines; the base item adds none. */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** Finishes eating: the eater gets the food, and one item is used unless the eater is in creative. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (food == null) {
            return stack;
        }
        // No eating sound or food effects here, unlike the game.
        if (entity instanceof Player player) {
            player.eat(food);
            if (player.m_150110_().f_35937_) {
                return stack;
            }
        }
        stack.m_41774_(1);
        return stack;
    }

    public static class Properties {
        private FoodProperties food;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
