/*
 * Breaks the blocks around a mined block in a 3x3 square lying flat against the face the player is
 * looking at, on the server only. breakNeighbors finds that face with a 20-block look trace, asks
 * get3x3Plane for the nine positions, then breaks each eligible one except the centre, wearing the
 * tool by one per successful break. The static flag stays set for the whole loop, so break
 * handling that calls back in here during those extra breaks returns at once.
 */
package com.example.alphavoid.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class ThreeByThreeBreakHelper {

    // Guards against recursion when the extra block breaks fire the same logic again
    private static boolean breakingExtraBlocks = false;

    public static void breakNeighbors(Player player, BlockPos centerPos, TagKey<Block> mineableTag, ItemStack tool) {
        Level level = player.m_9236_();

        // Client-side calls and nested calls stop here; the finally block clears the flag so an
        // exception can't leave it stuck on.
        if (level.f_46443_ || breakingExtraBlocks)
            return;

        HitResult hit = player.m_19907_(20.0D, 0.0F, false);
        // A miss or an entity hit gives no face to orient the square, so nothing extra breaks.
        if (!(hit instanceof BlockHitResult blockHit))
            return;

        Direction face = blockHit.m_82434_();
        List<BlockPos> positions = get3x3Plane(centerPos, face);

        breakingExtraBlocks = true;
        try {
            for (BlockPos pos : positions) {
                if (pos.equals(centerPos))
                    continue;

                BlockState state = level.m_8055_(pos);
                BlockEntity be = level.m_7702_(pos);

                // Skipped here: air, blocks outside the given tag, anything with a block entity,
                // and blocks that need a proper tool which this tool isn't.
                if (state.m_60795_()) continue;
                if (!state.m_204336_(mineableTag)) continue;
                if (be != null) continue;

                if (state.m_60834_() && !tool.m_41735_(state))
                    continue;

                // Drops are kept, and durability is charged only when the break actually happens.
                if (level.m_46953_(pos, true, player)) {
                    tool.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
                }
            }
        } finally {
            breakingExtraBlocks = false;
        }
    }

    /**
     * Keeps the axis of the face fixed: for NORTH at (10,64,5) it yields x 9..11 and y 63..65, all
     * at z 5; EAST and WEST fall to the last branch and vary z and y.
     */
    private static List<BlockPos> get3x3Plane(BlockPos center, Direction face) {
        List<BlockPos> positions = new ArrayList<>();

        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                if (face == Direction.UP || face == Direction.DOWN)
                    positions.add(center.m_7918_(a, 0, b));
                else if (face == Direction.NORTH || face == Direction.SOUTH)
                    positions.add(center.m_7918_(a, b, 0));
                else
                    positions.add(center.m_7918_(0, b, a));
            }
        }

        return positions;
    }

    private ThreeByThreeBreakHelper() {}
}
