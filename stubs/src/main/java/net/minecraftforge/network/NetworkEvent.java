// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.network;

public class NetworkEvent {
    /** The receiving side's view of one message: work is run on the client at once. */
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing waits on the answer here. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
