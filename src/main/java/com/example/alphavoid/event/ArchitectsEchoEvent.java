/*
 * Lets a player left-click a block with ARCHITECTS_ECHO to swap it for the block whose registry
 * name is stored under EchoBlock. In single mode only the clicked block changes. With MultiMode
 * set, a breadth-first search collects up to 64 connected blocks of the clicked type. Each swap
 * takes one matching item unless m_7500_ holds, returns or drops the old block's item, and sets
 * the new block's default state. One sound follows if anything changed.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArchitectsEchoEvent {

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos startPos = event.getPos();
        ItemStack heldItem = player.m_21205_(); 

        if (heldItem.m_41720_() == ModItems.ARCHITECTS_ECHO.get() && heldItem.m_41782_()) {
            
            // The event is cancelled before the side check, so the normal left-click handling
            // stops on the client as well.
            event.setCanceled(true);
            if (level.f_46443_) return;

            if (player instanceof ServerPlayer) {
                
                String memoryId = heldItem.m_41783_().m_128461_("EchoBlock");
                // An empty name means nothing is stored, and the click does nothing beyond being
                // cancelled.
                if (memoryId.isEmpty()) return;

                Block targetBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(memoryId));
                if (targetBlock == null || targetBlock == Blocks.f_50016_) return;

                BlockState clickedState = level.m_8055_(startPos);
                Block originalBlock = clickedState.m_60734_();
                // Clicking a block already of the target type, or one whose m_60800_ value is
                // negative, does nothing.
                if (clickedState.m_60713_(targetBlock)) return; 
                if (clickedState.m_60800_(level, startPos) < 0) return; 

                boolean isMultiMode = heldItem.m_41783_().m_128471_("MultiMode");
                List<BlockPos> blocksToReplace = new ArrayList<>();

                if (!isMultiMode) {
                    blocksToReplace.add(startPos);
                } else {
                    final int MAX_REPLACE = 64; 
                    Queue<BlockPos> queue = new LinkedList<>();
                    Set<BlockPos> visited = new HashSet<>();

                    queue.add(startPos);
                    visited.add(startPos);

                    // The 64 limit bounds the result list; the search stops there even if the
                    // queue still holds positions.
                    while (!queue.isEmpty() && blocksToReplace.size() < MAX_REPLACE) {
                        BlockPos current = queue.poll();
                        BlockState currentState = level.m_8055_(current);

                        // Only positions matching the clicked block are collected and expanded
                        // across the six faces, so the fill stays inside that block's connected
                        // region.
                        if (currentState.m_60713_(originalBlock)) {
                            blocksToReplace.add(current);
                            for (Direction dir : Direction.values()) {
                                BlockPos neighbor = current.m_121945_(dir);
                                // Marking positions when they are queued, not when polled, keeps
                                // any position from being queued twice.
                                if (!visited.contains(neighbor)) {
                                    visited.add(neighbor);
                                    queue.add(neighbor);
                                }
                            }
                        }
                    }
                }

                Item requiredItem = targetBlock.m_5456_();
                int blocksSuccessfullyReplaced = 0;

                for (BlockPos pos : blocksToReplace) {
                    
                    // Running out of the required item ends the loop and keeps the partial result:
                    // with 10 positions and 4 items, 4 blocks are replaced.
                    if (!player.m_7500_()) {
                        int inventorySlot = player.m_150109_().m_36030_(new ItemStack(requiredItem));
                        if (inventorySlot == -1) break; 

                        player.m_150109_().m_8020_(inventorySlot).m_41774_(1);
                    }

                    Item oldItem = originalBlock.m_5456_();

                    // An old block with no item form (Items.f_41852_) gives nothing back.
                    if (oldItem != Items.f_41852_) { 
                        ItemStack dropStack = new ItemStack(oldItem);
                        // When m_36054_ returns false, the stack is spawned as an item entity at
                        // the block's centre, offset by 0.5 on each axis.
                        if (!player.m_150109_().m_36054_(dropStack)) {
                            
                            ItemEntity droppedItem = new ItemEntity(level,
                                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                                    dropStack);
                            level.m_7967_(droppedItem);
                        }
                    }

                    // The default state is used, so properties of the replaced state are not
                    // carried over.
                    level.m_46597_(pos, targetBlock.m_49966_());
                    blocksSuccessfullyReplaced++;
                }

                // Only one sound plays for the whole batch, taken from the target block at the
                // clicked position, and only if at least one block changed.
                if (blocksSuccessfullyReplaced > 0) {
                    level.m_5594_(
                            null,
                            startPos,
                            targetBlock.getSoundType(targetBlock.m_49966_(), level, startPos, player).m_56777_(),
                            SoundSource.BLOCKS,
                            1.0f,
                            0.8f
                    );
                }
            }
        }
    }
}
