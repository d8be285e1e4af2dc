// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Made as an anonymous subclass, so that its type argument names the capability's type. */
public abstract class CapabilityToken<T> {
    String getType() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return type.getActualTypeArguments()[0].getTypeName();
    }
}
