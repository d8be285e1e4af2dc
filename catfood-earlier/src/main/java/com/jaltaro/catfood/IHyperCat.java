/*
 * Contract for the HYPER_CAT capability: three upgrade flags, an autopilot flag and an integer
 * target position. HyperCatCap implements it.
 */
package com.jaltaro.catfood;

public interface IHyperCat {

    boolean isHyper();
    void setHyper(boolean value);

    boolean isHyperHyper();
    void setHyperHyper(boolean value);

    boolean isImmortal();
    void setImmortal(boolean value);

    boolean isAutopilot();
    void setAutopilot(boolean value);

    int getTargetX();
    int getTargetY();
    int getTargetZ();

    void setTarget(int x, int y, int z);
}
