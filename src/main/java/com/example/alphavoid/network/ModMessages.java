/*
 * Owns the mod's one network channel: register builds it and gives each message class a number
 * from a counter, and the two helpers send through it. Both sides must register the same messages
 * in the same order so that the numbers match.
 */
package com.example.alphavoid.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Stays null until register runs, so a send helper called before then throws a
     * NullPointerException.
     */
    private static SimpleChannel INSTANCE;
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        // A peer on either side is accepted only when it reports the same protocol string.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("alphavoid", "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        // This message gets id 0 and the crash message gets id 1; reordering these two lines
        // changes both ids.
        INSTANCE.registerMessage(id(), LockTradesC2SPacket.class, LockTradesC2SPacket::toBytes, LockTradesC2SPacket::new, LockTradesC2SPacket::handle);
        INSTANCE.registerMessage(id(), FakeCrashPacket.class, FakeCrashPacket::toBytes, FakeCrashPacket::new, FakeCrashPacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
