/*
 * Supplies one HyperCatCap per owner through Forge's capability system and round-trips its flags
 * through a CompoundTag. getCapability hands out the one shared LazyOptional only when asked for
 * HYPER_CAT. serializeNBT and deserializeNBT delegate to the same instance's save and load
 * methods, so what is loaded is what later lookups see.
 */
package com.jaltaro.catfood.cap;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to every cat by CatFoodEvents.attachCaps: one HyperCatCap per cat, saved with the cat.
 */
public class HyperCatCapProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<IHyperCat> HYPER_CAT = CapabilityManager.get(new CapabilityToken<>() {});

    private final HyperCatCap cap = new HyperCatCap();
    private final LazyOptional<IHyperCat> optional = LazyOptional.of(() -> cap);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // Any other capability gets an empty optional, and the side argument is ignored.
        return HYPER_CAT.orEmpty(capability, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        cap.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        cap.loadNBTData(nbt);
    }
}
