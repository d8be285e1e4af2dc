/*
 * Stores the per-cat state behind IHyperCat: hyper, hyper-hyper and immortal flags, plus an
 * autopilot flag and an integer target, all starting at false or zero. saveNBTData and loadNBTData
 * copy all seven values to and from a tag.
 */
package com.jaltaro.catfood.cap;

import net.minecraft.nbt.CompoundTag;

public class HyperCatCap implements IHyperCat {
    private boolean isHyper = false;
    private boolean isHyperHyper = false;
    private boolean isImmortal = false;

    @Override
    public boolean isHyper() { return isHyper; }

    @Override
    public void setHyper(boolean value) {
        isHyper = value;
    }

    @Override
    public boolean isHyperHyper() { return isHyperHyper; }

    @Override
    public void setHyperHyper(boolean value) {
        isHyperHyper = value;
        // Turning hyper-hyper on also turns hyper on, so a hyper-hyper cat passes every isHyper()
        // check; turning it off leaves hyper as it was.
        if (value) isHyper = true;
    }

    @Override
    public boolean isImmortal() { return isImmortal; }

    @Override
    public void setImmortal(boolean value) {
        isImmortal = value;
    }

    /**
     * The seven keys must match those read in loadNBTData one for one, or a saved value is not
     * read back.
     */
    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128379_("hyper", isHyper);
        nbt.m_128379_("hyperhyper", isHyperHyper);
        nbt.m_128379_("immortal", isImmortal);
        nbt.m_128379_("autopilot", autopilot);
        nbt.m_128405_("targetX", targetX);
        nbt.m_128405_("targetY", targetY);
        nbt.m_128405_("targetZ", targetZ);
    }

    public void loadNBTData(CompoundTag nbt) {
        // Fields are assigned directly, not through the setters, so a tag with hyperhyper true and
        // hyper false loads exactly as stored.
        isHyper = nbt.m_128471_("hyper");
        isHyperHyper = nbt.m_128471_("hyperhyper");
        isImmortal = nbt.m_128471_("immortal");
        autopilot = nbt.m_128471_("autopilot");
        targetX = nbt.m_128451_("targetX");
        targetY = nbt.m_128451_("targetY");
        targetZ = nbt.m_128451_("targetZ");
    }

    // ---------------- AUTOPILOT ----------------
    private boolean autopilot = false;
    private int targetX, targetY, targetZ;

    @Override
    public boolean isAutopilot() { return autopilot; }
    @Override
    public void setAutopilot(boolean value) { autopilot = value; }

    @Override
    public int getTargetX() { return targetX; }
    @Override
    public int getTargetY() { return targetY; }
    @Override
    public int getTargetZ() { return targetZ; }

    @Override
    public void setTarget(int x, int y, int z) {
        targetX = x;
        targetY = y;
        targetZ = z;
    }

}
