package com.example.alphavoid.event;

import com.example.alphavoid.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PortalIgniteEvent {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos clickedPos = event.getPos();
        BlockState clickedState = level.m_8055_(clickedPos);

        // Is it the igniter item used on a frame block?
        if (event.getItemStack().m_41720_() == Items.f_42116_ && clickedState.m_60713_(Blocks.f_50268_)) {

            // Cancel the vanilla item logic
            event.setUseItem(Event.Result.DENY);
            event.setCanceled(true);

            if (!level.f_46443_) {
                // Try to build a frame starting from the face we clicked
                // We shift the start position to the block in front of the clicked face
                BlockPos airPos = clickedPos.m_121945_(event.getFace());

                // Try Building on X-Axis
                boolean portalCreatedX = attemptCreatePortal(level, airPos, true);

                // Try Building on Z-Axis
                boolean portalCreatedZ = attemptCreatePortal(level, airPos, false);

                if (portalCreatedX || portalCreatedZ) {
                    level.m_5594_(null, airPos, SoundEvents.f_12288_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    // Play a second sound to announce the portal
                    level.m_5594_(null, airPos, SoundEvents.f_11860_, SoundSource.BLOCKS, 0.5F, 1.0F);
                }
            }
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    private static boolean attemptCreatePortal(Level level, BlockPos startPos, boolean isAxisX) {
        // We try multiple offsets to find if the start position fits inside a frame
        // with a 2 wide x 3 high opening
        // We scan from -2 to +2 horizontally and -3 to 0 vertically for the bottom-left corner
        for (int xOffset = -2; xOffset <= 2; ++xOffset) {
            for (int yOffset = -3; yOffset <= 0; ++yOffset) {

                BlockPos corner = isAxisX
                        ? startPos.m_7918_(xOffset, yOffset, 0)
                        : startPos.m_7918_(0, yOffset, xOffset);

                if (checkAndFillFrame(level, corner, isAxisX)) {
                    return true; // Success, stop searching
                }
            }
        }
        return false;
    }

    private static boolean checkAndFillFrame(Level level, BlockPos bottomLeft, boolean isAxisX) {
        // Check 2 Width x 3 Height INNER area
        for (int w = 0; w < 2; ++w) {
            for (int h = 0; h < 3; ++h) {
                BlockPos inner = isAxisX ? bottomLeft.m_7918_(w, h, 0) : bottomLeft.m_7918_(0, h, w);
                // Must be replaceable
                if (!level.m_8055_(inner).m_247087_()) return false;
            }
        }

        // Check Frame Blocks (The walls relative to the bottom left)
        // We check 10 specific blocks around the perimeter
        BlockPos[] frame = new BlockPos[10];
        int i = 0;
        for(int w = 0; w < 2; ++w) {
            frame[i++] = isAxisX ? bottomLeft.m_7918_(w, -1, 0) : bottomLeft.m_7918_(0, -1, w); // Bottom floor
            frame[i++] = isAxisX ? bottomLeft.m_7918_(w, 3, 0) : bottomLeft.m_7918_(0, 3, w);   // Top ceiling
        }
        for(int h = 0; h < 3; ++h) {
            frame[i++] = isAxisX ? bottomLeft.m_7918_(-1, h, 0) : bottomLeft.m_7918_(0, h, -1); // Left wall
            frame[i++] = isAxisX ? bottomLeft.m_7918_(2, h, 0) : bottomLeft.m_7918_(0, h, 2);   // Right wall
        }

        for (BlockPos p : frame) {
            if (!level.m_8055_(p).m_60713_(Blocks.f_50268_)) return false;
        }

        // IT FITS! FILL THE HOLE
        for (int w = 0; w < 2; ++w) {
            for (int h = 0; h < 3; ++h) {
                BlockPos inner = isAxisX ? bottomLeft.m_7918_(w, h, 0) : bottomLeft.m_7918_(0, h, w);
                Direction.Axis axis = isAxisX ? Direction.Axis.X : Direction.Axis.Z;

                BlockState portalState = ModBlocks.EMERALD_PORTAL_BLOCK.get().m_49966_()
                        .m_61124_(BlockStateProperties.f_61364_, axis);

                level.m_46597_(inner, portalState);
            }
        }
        return true;
    }
}
