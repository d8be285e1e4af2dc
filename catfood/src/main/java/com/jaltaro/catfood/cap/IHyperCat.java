/*
 * Declares the cat state accessors: three flags, an autopilot flag, and a target position that is
 * set as one x, y, z triple.
 */
package com.jaltaro.catfood.cap;

public interface IHyperCat {
    boolean isHyper();
    void setHyper(boolean value);

    boolean isHyperHyper();
    void setHyperHyper(boolean value);

    boolean isImmortal();
    void setImmortal(boolean value);

    // autopilot
    boolean isAutopilot();
    void setAutopilot(boolean value);
    int getTargetX();
    int getTargetY();
    int getTargetZ();
    void setTarget(int x, int y, int z);
}
