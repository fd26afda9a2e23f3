/*
 * Lets a player lift a spawner block into the held item and set it down elsewhere, carrying the
 * block's data in the stack's CapturedSpawner tag. The use handler picks its branch from whether
 * that tag exists. Without the tag, clicking a spawner copies its data into the tag and removes
 * the block. With the tag, a spawner is placed at the clicked or adjacent spot, the saved data is
 * loaded with corrected coordinates, and one item is used up. The tooltip and m_5812_ read the
 * same tag, so all three agree on when the item holds a spawner.
 */
package com.example.alphavoid.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SpawnersMemoryItem extends Item {

    public SpawnersMemoryItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();

        // Without a player the item does nothing, although the player is not used after this
        // check.
        if (player == null) return InteractionResult.PASS;

        // m_41782_ is tested before m_41783_, so the key lookup only runs on a stack that has a
        // tag; this flag alone chooses between capturing and placing.
        boolean isStoring = stack.m_41782_() && stack.m_41783_().m_128441_("CapturedSpawner");

        if (!isStoring) {
            if (state.m_60713_(Blocks.f_50085_)) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof SpawnerBlockEntity spawner) {
                    // Data is copied and the block removed only when f_46443_ is false; the other
                    // side still returns the same result, so both sides treat the click as
                    // handled.
                    if (!level.f_46443_) {
                        CompoundTag spawnerData = spawner.m_187482_();
                        stack.m_41784_().m_128365_("CapturedSpawner", spawnerData);
                        // The block is removed only after its data has been copied, because the
                        // data is read from the live block entity.
                        level.m_46961_(pos, false);
                        level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    }
                    return InteractionResult.m_19078_(level.f_46443_);
                }
            }
        } else {
            // If the clicked block's state answers true to m_247087_, the spawner goes into that
            // spot; otherwise it goes into the neighbour on the clicked face, e.g. clicking the
            // top of (0,64,0) targets (0,65,0).
            BlockPos placePos = state.m_247087_() ? pos : pos.m_121945_(pContext.m_43719_());

            if (level.m_8055_(placePos).m_247087_()) {
                if (!level.f_46443_) {
                    // The default spawner state is set with flag 3, and its block entity is then
                    // fetched; the type check below guards the load.
                    level.m_7731_(placePos, Blocks.f_50085_.m_49966_(), 3);
                    BlockEntity be = level.m_7702_(placePos);

                    // The item is used up only when this check passes, so a failed block entity
                    // lookup keeps the captured data in the stack.
                    if (be instanceof SpawnerBlockEntity spawner) {
                        CompoundTag capturedData = stack.m_41783_().m_128469_("CapturedSpawner");

                        // Update coordinates to the new location
                        capturedData.m_128405_("x", placePos.m_123341_());
                        capturedData.m_128405_("y", placePos.m_123342_());
                        capturedData.m_128405_("z", placePos.m_123343_());

                        // The saved data is loaded before m_6596_ is called, so the entity is
                        // marked only after it holds the captured state with the new coordinates.
                        spawner.m_142466_(capturedData);
                        spawner.m_6596_();

                        stack.m_41774_(1);
                        level.m_5594_(null, placePos, SoundEvents.f_11738_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    }
                }
                // Any spot that passed the m_247087_ test returns this result, even on the side
                // that placed nothing.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }

        // Reached when there is no spawner to capture or no room to place, which leaves the click
        // to other handlers.
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return pStack.m_41782_() && pStack.m_41783_().m_128441_("CapturedSpawner");
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        if (pStack.m_41782_() && pStack.m_41783_().m_128441_("CapturedSpawner")) {
            CompoundTag data = pStack.m_41783_().m_128469_("CapturedSpawner");
            if (data.m_128441_("SpawnData")) {
                CompoundTag spawnData = data.m_128469_("SpawnData");
                if (spawnData.m_128441_("entity")) {
                    String entityId = spawnData.m_128469_("entity").m_128461_("id");
                    String[] parts = entityId.split(":");
                    // An id such as minecraft:cave_spider keeps only cave_spider, which the next
                    // line shows as Cave spider: only the first letter is upper-cased and
                    // underscores become spaces.
                    String name = parts.length > 1 ? parts[1] : entityId;
                    name = name.substring(0, 1).toUpperCase() + name.substring(1).replace("_", " ");
                    pTooltipComponents.add(Component.m_237113_("§aCaptured Soul: §e" + name));
                }
            }
        } else {
            // Shown only when nothing is captured; a capture whose SpawnData has no entity entry
            // adds no line at all.
            pTooltipComponents.add(Component.m_237113_("§7Right-click a Spawner to absorb its memory."));
        }
    }
}
