/*
 * Places the off-hand block item's default state across a 3×3 plane in front of the clicked face,
 * one block per free spot, until the off-hand stack runs out. The use handler sets the centre one
 * step out from the clicked face and asks get3x3Plane for nine positions laid flat against that
 * face. It skips any spot that fails m_247087_ or where the state cannot survive.
 */
package com.example.alphavoid.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class DimensionalBuildingWandItem extends Item {

    public DimensionalBuildingWandItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        Player player = pContext.m_43723_();

        if (player == null) return InteractionResult.PASS;

        ItemStack offhandStack = player.m_21206_();

        // Only a block item in the off hand triggers placement; the item the wand is used from
        // plays no part.
        if (offhandStack.m_41720_() instanceof BlockItem blockItem) {
            BlockPos centerPos = pContext.m_8083_().m_121945_(pContext.m_43719_());
            Direction face = pContext.m_43719_();
            // Always the block's default state, so nothing about the click, such as facing, is
            // applied to the placed blocks.
            BlockState placeState = blockItem.m_40614_().m_49966_();

            int placedCount = 0;

            List<BlockPos> targetPlane = get3x3Plane(centerPos, face);

            for (BlockPos pos : targetPlane) {
                // Checked before each spot, so a stack of 4 fills at most 4 spots, in plane order.
                if (offhandStack.m_41619_()) break;

                if (!level.m_8055_(pos).m_247087_() || !placeState.m_60710_(level, pos)
                        || !level.m_45752_(placeState, pos, CollisionContext.m_82749_())) {
                    continue;
                }

                if (!level.f_46443_) {
                    level.m_7731_(pos, placeState, 3);
                    // The stack only shrinks for players whose f_35937_ ability flag is false.
                    if (!player.m_150110_().f_35937_) {
                        offhandStack.m_41774_(1);
                    }
                }
                // Counted on both sides, so the side that changes nothing still returns success
                // when it expects placements.
                placedCount++;
            }
            return placedCount > 0 ? InteractionResult.m_19078_(level.f_46443_) : InteractionResult.PASS;
        }

        return InteractionResult.PASS;
    }

    private List<BlockPos> get3x3Plane(BlockPos center, Direction face) {
        List<BlockPos> list = new ArrayList<>();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                // The face decides which offset stays at zero: up and down spread over x and z,
                // north and south over x and y, and the rest over z and y; in the first case the
                // loop variable y becomes the z offset.
                if (face == Direction.UP || face == Direction.DOWN) {
                    list.add(center.m_7918_(x, 0, y));
                } else if (face == Direction.NORTH || face == Direction.SOUTH) {
                    list.add(center.m_7918_(x, y, 0));
                } else {
                    list.add(center.m_7918_(0, y, x));
                }
            }
        }
        return list;
    }
}
