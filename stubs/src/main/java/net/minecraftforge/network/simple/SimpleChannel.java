// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message sent goes through its encoder and decoder, then its handler runs on the client. */
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer));
    }

    public boolean isRegistered(Class<?> messageType) {
        return messages.containsKey(messageType);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // A message class that was never registered gives a null type here, unlike Forge's
        // channel, which throws an IllegalArgumentException naming the message.
        Message<M> type = (Message<M>) messages.get(message.getClass());
        for (ServerPlayer player : target.players()) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            buf.writeInt(type.index());
            type.encoder().accept(message, buf);
            buf.readInt();
            M received = type.decoder().apply(buf);
            player.received.add(received);
            NetworkEvent.Context context = new NetworkEvent.Context();
            type.handler().accept(received, () -> context);
        }
    }
}
