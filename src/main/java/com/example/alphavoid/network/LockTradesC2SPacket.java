/*
 * Client-to-server request that cuts a villager's trades down to a chosen subset while the player
 * holds a Book of Remembrance. The byte constructor must read in the exact order toBytes writes:
 * villager id, offer count, then one tag per offer. handle runs the work on the server thread,
 * checks reach and the book, rebuilds the list from the villager's own offers, replaces them and
 * uses up one book.
 */
package com.example.alphavoid.network;

import com.example.alphavoid.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.network.NetworkEvent;

public class LockTradesC2SPacket {
    private final int villagerId;
    private final List<MerchantOffer> selectedOffers;

    public LockTradesC2SPacket(int villagerId, List<MerchantOffer> selectedOffers) {
        this.villagerId = villagerId;
        this.selectedOffers = selectedOffers;
    }

    public LockTradesC2SPacket(FriendlyByteBuf buf) {
        this.villagerId = buf.readInt();
        this.selectedOffers = new ArrayList<>();
        int count = buf.readInt();
        for (int i = 0; i < count; i++) {
            // Each offer is rebuilt from its tag; these copies serve only as lookup keys in
            // handle.
            selectedOffers.add(new MerchantOffer(buf.m_130260_()));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(villagerId);
        buf.writeInt(selectedOffers.size());
        for (MerchantOffer offer : selectedOffers) {
            buf.m_130079_(offer.m_45384_());
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            Entity entity = player.m_9236_().m_6815_(villagerId);
            // Only a villager within reach, as for any container
            if (entity instanceof Villager villager && player.m_20280_(villager) <= 64.0D) {
                ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
                ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
                if (mainHand.m_41720_() != ModItems.BOOK_OF_REMEMBRANCE.get()
                        && offHand.m_41720_() != ModItems.BOOK_OF_REMEMBRANCE.get()) {
                    return;
                }

                MerchantOffers current = villager.m_6616_();
                MerchantOffers offers = new MerchantOffers();
                for (MerchantOffer selected : selectedOffers) {
                    MerchantOffer existing = findExisting(current, selected);
                    // One unmatched selection drops the whole request before anything changes, so
                    // the book isn't used either.
                    if (existing == null) return;
                    // A duplicate selection keeps one copy, and the villager's own objects are
                    // stored, so uses or prices sent by the client never replace server state.
                    if (!offers.contains(existing)) {
                        offers.add(existing);
                    }
                }
                villager.m_35476_(offers);
                villager.m_7189_(null);
                player.m_9236_().m_7605_(villager, (byte) 14);
                
                // On consomme le livre
                if (mainHand.m_41720_() == ModItems.BOOK_OF_REMEMBRANCE.get()) {
                    mainHand.m_41774_(1);
                } else if (offHand.m_41720_() == ModItems.BOOK_OF_REMEMBRANCE.get()) {
                    offHand.m_41774_(1);
                }
            }
        });
        // Marked handled right away; the queued work runs later on the server thread.
        context.setPacketHandled(true);
    }

    /**
     * Linear search returning the first current offer whose three item stacks each match the
     * selection's, or null if none does.
     */
    private static MerchantOffer findExisting(MerchantOffers current, MerchantOffer selected) {
        for (MerchantOffer offer : current) {
            if (ItemStack.m_41728_(offer.m_45352_(), selected.m_45352_())
                    && ItemStack.m_41728_(offer.m_45364_(), selected.m_45364_())
                    && ItemStack.m_41728_(offer.m_45368_(), selected.m_45368_())) {
                return offer;
            }
        }
        return null;
    }
}
