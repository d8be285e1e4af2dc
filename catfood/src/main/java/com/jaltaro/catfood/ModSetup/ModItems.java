/*
 * Registers the four edible items under "catfood", each a custom item class given Item.Properties
 * with a food builder. The suppliers run only at registration, so no RegistryObject here may be
 * read with get() before then. The creative tab and the feeding handler both compare stacks
 * against these objects.
 */
package com.jaltaro.catfood.ModSetup;

import com.jaltaro.catfood.iteminfo.CatFoodItem;
import com.jaltaro.catfood.iteminfo.HyperCatFoodItem;
import com.jaltaro.catfood.iteminfo.HyperHyperCatFoodItem;
import com.jaltaro.catfood.iteminfo.UndyingCatFoodItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS= DeferredRegister.create(ForgeRegistries.ITEMS, "catfood");

    /**
     * CAT_FOOD and HYPER_CAT_FOOD share the same builder chain: 10, then m_38766_() and
     * m_38767_(). They differ only in the float, 1f against 2f.
     */
    public static final RegistryObject<Item> CAT_FOOD = ITEMS.register("cat_food",
            () -> new CatFoodItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(10)
                            .m_38758_(1f)
                            .m_38766_()
                            .m_38767_()
                    )
            )
    );

    public static final RegistryObject<Item> HYPER_CAT_FOOD = ITEMS.register("hyper_cat_food",
            () -> new HyperCatFoodItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(10)
                            .m_38758_(2f)
                            .m_38766_()
                            .m_38767_()
                    )
            )
    );

    /**
     * The two top-tier foods pass 20 and 5f and leave out the m_38766_() call that the first two
     * make.
     */
    public static final RegistryObject<Item> HYPER_HYPER_CAT_FOOD = ITEMS.register("hyper_hyper_cat_food",
            () -> new HyperHyperCatFoodItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(20)
                            .m_38758_(5.0f)
                            .m_38767_()
                    )
            )
    );

    /**
     * Same food values as HYPER_HYPER_CAT_FOOD; only the item class differs, and that class
     * decides the different behavior.
     */
    public static final RegistryObject<Item> CAT_FOOD_OF_UNDYING = ITEMS.register("cat_food_of_undying",
            () -> new UndyingCatFoodItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(20)
                            .m_38758_(5f)
                            .m_38767_()
                    )
            )
    );

}
