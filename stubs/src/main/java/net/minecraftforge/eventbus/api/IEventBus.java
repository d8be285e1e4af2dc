// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Object target);

    /**
     * Delivers the event by type, by priority and then in registration order; returns whether it
     * ended cancelled.
     */
    boolean post(Event event);
}
