/*
 * Links the stack to a container block. When a player who passes m_6144_ uses it on a block entity
 * that offers an item handler capability, the block's coordinates and dimension id are written
 * into the stack's tag. The LinkedX key then marks the stack as linked for both m_5812_ and the
 * tooltip, which reads the stored position and dimension back. Nothing here reads or changes the
 * linked container's contents.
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public class VoidsackItem extends Item {

    public VoidsackItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();

        // The player must exist and pass m_6144_; any other use falls through to PASS.
        if (player != null && player.m_6144_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be != null) {
                // The handler itself is never used; only whether the capability is present decides
                // if the link is written.
                be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent((IItemHandler handler) -> {
                    // The writes and feedback run only when f_46443_ is false; the four keys all
                    // go into the same stack tag.
                    if (!level.f_46443_) {
                        CompoundTag tag = stack.m_41784_();
                        tag.m_128405_("LinkedX", pos.m_123341_());
                        tag.m_128405_("LinkedY", pos.m_123342_());
                        tag.m_128405_("LinkedZ", pos.m_123343_());
                        // The dimension is stored as the string form of its resource location, so
                        // the tooltip can print it as is.
                        tag.m_128359_("LinkedDimension", level.m_46472_().m_135782_().toString());

                        player.m_5661_(Component.m_237113_("§dVoid Sack linked to container!"), true);
                        level.m_5594_(null, pos, SoundEvents.f_11897_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                });
                // Returned for any block entity, even one without an item handler, so clicking
                // such a block counts as handled without linking anything.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return pStack.m_41782_() && pStack.m_41783_().m_128441_("LinkedX");
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        if (pStack.m_41782_() && pStack.m_41783_().m_128441_("LinkedX")) {
            // All four values come from the link step, so a linked stack shows, e.g., Linked to:
            // 10, 64, -3 followed by its dimension line.
            int x = pStack.m_41783_().m_128451_("LinkedX");
            int y = pStack.m_41783_().m_128451_("LinkedY");
            int z = pStack.m_41783_().m_128451_("LinkedZ");
            String dim = pStack.m_41783_().m_128461_("LinkedDimension");
            pTooltipComponents.add(Component.m_237113_("§5Linked to: §7" + x + ", " + y + ", " + z));
            pTooltipComponents.add(Component.m_237113_("§8Dimension: " + dim));
        } else {
            pTooltipComponents.add(Component.m_237113_("§7Shift-right-click a chest to link."));
        }
    }
}
