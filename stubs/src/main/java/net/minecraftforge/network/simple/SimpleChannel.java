// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** No network: a message is encoded to bytes, decoded and handled in this process. */
public class SimpleChannel {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    public final ResourceLocation name;
    public final Map<Class<?>, Codec<?>> messages = new LinkedHashMap<>();

    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
        CHANNELS.put(name, this);
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Codec<>(index, encoder, decoder, handler));
    }

    /** From the client: the sender is the player the client plays as. */
    public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().player); }

    /** To a client: the stand-in's one client handles it. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, null); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Codec<M> codec = (Codec<M>) messages.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf out = new FriendlyByteBuf();
        codec.encoder.accept(message, out);
        M decoded = codec.decoder.apply(new FriendlyByteBuf(out.array()));
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        codec.handler.accept(decoded, () -> context);
    }
}
