/*
 * A message with no payload. Its handler queues the client's fake crash screen onto the game
 * thread and marks the packet handled.
 */
package com.example.alphavoid.network;

import com.example.alphavoid.client.ClientHooks;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Sent to the player frozen by Herobrine's glitch lock; carries no data
public class FakeCrashPacket {

    public FakeCrashPacket() {
    }

    /**
     * Reads nothing, matching toBytes, which writes nothing; any field added later must be written
     * and read in the same order.
     */
    public FakeCrashPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(ClientHooks::showFakeCrash);
        context.setPacketHandled(true);
    }
}
