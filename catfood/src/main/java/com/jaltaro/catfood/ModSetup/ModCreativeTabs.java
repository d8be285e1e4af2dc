/*
 * Registers the "cat_tab" creative tab under "catfood" through a deferred register. Its builder
 * gets an ItemStack supplier made from CAT_FOOD, the literal "Cat Food" text and a lambda that
 * lists the four foods.
 */
package com.jaltaro.catfood.ModSetup;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "catfood");

    public static final RegistryObject<CreativeModeTab> CAT_TAB = TABS.register("cat_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.CAT_FOOD.get()))
                    .m_257941_(Component.m_237113_("Cat Food"))
                    .m_257501_((params, output) -> {
                        // Each get() runs only when this lambda is called, after item
                        // registration, and the four calls fix the order the items are added in.
                        output.m_246326_(ModItems.CAT_FOOD.get());
                        output.m_246326_(ModItems.HYPER_CAT_FOOD.get());
                        output.m_246326_(ModItems.HYPER_HYPER_CAT_FOOD.get());
                        output.m_246326_(ModItems.CAT_FOOD_OF_UNDYING.get());
                    })
                    .m_257652_()
    );
}
