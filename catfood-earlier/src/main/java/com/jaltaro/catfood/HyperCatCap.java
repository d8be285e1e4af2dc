/*
 * Holds the per-cat state behind the HYPER_CAT capability: three upgrade flags plus an autopilot
 * flag and a target position, with NBT save and load. The setters link the flags, so hyper can
 * change as a side effect of the other two.
 */
package com.jaltaro.catfood;

import net.minecraft.nbt.CompoundTag;

public class HyperCatCap implements IHyperCat {

    private boolean isHyper = false;
    private boolean isHyperHyper = false;
    private boolean isImmortal = false;

    public boolean isHyper() {
        return isHyper;
    }
    public void setHyper(boolean value) {
        isHyper = value;
    }
    public boolean isHyperHyper() {
        return isHyperHyper;
    }
    public void setHyperHyper(boolean value) {
        // Setting this to true also sets hyper. Setting it to false leaves hyper as it was.
        isHyperHyper = value;
        if (value) isHyper = true;
    }
    public boolean isImmortal() {
        return isImmortal;
    }
    public void setImmortal(boolean value) {
        // Hyper follows this value both ways: after setHyperHyper(true), a call to
        // setImmortal(false) turns hyper off while hyperhyper stays true.
        isImmortal = value; isHyper = value;
    }

    /**
     * Writes seven keys. loadNBTData reads the same seven keys straight into the fields, which
     * skips the link between flags that the setters keep.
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
        isHyper = nbt.m_128471_("hyper");
        isHyperHyper = nbt.m_128471_("hyperhyper");
        isImmortal = nbt.m_128471_("immortal");
        autopilot = nbt.m_128471_("autopilot");
        targetX = nbt.m_128451_("targetX");
        targetY = nbt.m_128451_("targetY");
        targetZ = nbt.m_128451_("targetZ");
    }

    // Autopilot
    private boolean autopilot = false;
    private int targetX, targetY, targetZ;

    public boolean isAutopilot() { return autopilot; }
    public void setAutopilot(boolean value) { autopilot = value; }

    public int getTargetX() { return targetX; }
    public int getTargetY() { return targetY; }
    public int getTargetZ() { return targetZ; }

    public void setTarget(int x, int y, int z) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
    }
}
