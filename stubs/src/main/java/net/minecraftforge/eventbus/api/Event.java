// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Unlike Forge, this does not check that the event is cancelable.
     */
    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
