/*
 * Diverts items a server player picks up into a container linked from a Remembrance void sack in
 * the player's inventory. Each slot holding such a sack with stored link coordinates and dimension
 * is tried in order. The linked block entity's item handler receives the item only if it already
 * holds a matching stack. A full insert removes the ground item and cancels the pickup, while a
 * partial one shrinks the ground item to the remainder; both play a sound.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VoidsackEvent {

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        ItemEntity itemEntity = event.getItem();

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            // Read again for every slot, so after a partial insert the next linked sack only sees
            // the remainder left on the ground.
            ItemStack pickedUpStack = itemEntity.m_32055_();
            ItemStack invStack = player.m_150109_().m_8020_(i);
            
            if (invStack.m_41720_() == ModItems.REMEMBRANCE_VOID_SACK.get() && invStack.m_41782_()) {
                CompoundTag tag = invStack.m_41783_();
                
                // Only LinkedX is checked; the other three keys are read on the assumption that
                // they were written together with it.
                if (tag.m_128441_("LinkedX")) {
                    int x = tag.m_128451_("LinkedX");
                    int y = tag.m_128451_("LinkedY");
                    int z = tag.m_128451_("LinkedZ");
                    String dimString = tag.m_128461_("LinkedDimension");

                    ResourceKey<Level> dimensionKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimString));
                    ServerLevel linkedLevel = player.f_8924_.m_129880_(dimensionKey);

                    if (linkedLevel != null) {
                        BlockPos linkedPos = new BlockPos(x, y, z);
                        
                        // The block entity is looked up only when m_46749_ passes for the
                        // position; otherwise this sack is skipped.
                        if (linkedLevel.m_46749_(linkedPos)) {
                            BlockEntity be = linkedLevel.m_7702_(linkedPos);
                            if (be != null) {
                                be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                                    // A copy is inserted so pickedUpStack keeps its count for the
                                    // comparison below; insertItemStacked fills matching stacks
                                    // before empty slots.
                                    if (chestContainsItem(handler, pickedUpStack)) {
                                        ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, pickedUpStack.m_41777_(), false);
                                        
                                        // Example: picking up 20 with room for 15 leaves a
                                        // remainder of 5, so the ground item becomes 5 and the
                                        // pickup goes on; with no room the remainder is 20 and
                                        // nothing changes.
                                        if (remainder.m_41619_()) {
                                            itemEntity.m_146870_();
                                            event.setCanceled(true);
                                            event.setResult(Event.Result.DENY);
                                            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.1F, 2.0F);
                                        } else if (remainder.m_41613_() < pickedUpStack.m_41613_()) {
                                            itemEntity.m_32045_(remainder);
                                            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.1F, 2.0F);
                                        }
                                    }
                                });
                                // Once the pickup is cancelled the ground item is gone, so
                                // scanning stops before another sack can act on it.
                                if (event.isCanceled()) return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any non-empty slot matches itemToFind under ItemStack.m_150942_; a handler with no
     * slots returns false.
     */
    private static boolean chestContainsItem(IItemHandler handler, ItemStack itemToFind) {
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stackInSlot = handler.getStackInSlot(i);
            if (!stackInSlot.m_41619_() && ItemStack.m_150942_(stackInSlot, itemToFind)) {
                return true;
            }
        }
        return false;
    }
}
