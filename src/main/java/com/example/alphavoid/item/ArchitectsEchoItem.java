package com.example.alphavoid.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class ArchitectsEchoItem extends Item {

    public ArchitectsEchoItem(Properties properties) {
        super(properties);
    }

    // --- USE ON BLOCK (Memorize when Shift-Clicking) ---
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        BlockState clickedState = level.m_8055_(context.m_8083_());

        if (player == null || level.f_46443_) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Check if the player is sneaking (Shift)
        if (player.m_6144_()) {
            // --- MEMORIZING LOGIC ---
            
            // BLACKLIST CHECK: Don't memorize Air or Bedrock
            Block clickedBlock = clickedState.m_60734_();
            if (clickedBlock == Blocks.f_50016_ || clickedBlock == Blocks.f_50752_) { // AIR, BEDROCK
                return InteractionResult.SUCCESS; // Fail silently
            }

            // BLACKLIST CHECK: Don't memorize blocks that have no item form
            if (clickedBlock.m_5456_() == Items.f_41852_) { // AIR
                return InteractionResult.SUCCESS;
            }

            ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(clickedBlock);
            if (blockId == null) return InteractionResult.SUCCESS; // Should not happen

            CompoundTag tag = stack.m_41784_();
            tag.m_128359_("EchoBlock", blockId.toString()); // Save the RESOURCE LOCATION
            
            // Send a status message to the player
            player.m_5661_(Component.m_237113_("§bMemorized: §f" + clickedBlock.m_49954_().getString()), true);
            level.m_5594_(null, context.m_8083_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
            
            return InteractionResult.SUCCESS;

        } else {
            // --- NORMAL PLACEMENT LOGIC ---
            // If the player is not sneaking, we do nothing and return PASS.
            return InteractionResult.PASS;
        }
    }

    // --- RIGHT-CLICK EMPTY SPACE (Toggle Mode) ---
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // If shift-clicking, we do nothing.
        if (!level.f_46443_ && !player.m_6144_()) {
            // --- TOGGLE MODE LOGIC ---
            CompoundTag tag = stack.m_41784_();
            boolean isMultiMode = tag.m_128471_("MultiMode"); // Get current state
            tag.m_128379_("MultiMode", !isMultiMode); // Set to the opposite

            if (!isMultiMode) {
                // Turned ON
                player.m_5661_(Component.m_237113_("§dMode: Multi-Block Replace"), true);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5F, 1.2F);
            } else {
                // Turned OFF
                player.m_5661_(Component.m_237113_("§aMode: Single-Block Replace"), true);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5F, 0.8F);
            }
        }
    
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Show the glint once a block ID has been stored.
        return stack.m_41782_() && stack.m_41783_().m_128441_("EchoBlock");
    }

    // --- TOOLTIP ---
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        
        if (tag != null && tag.m_128441_("EchoBlock")) {
            String blockId = tag.m_128461_("EchoBlock");
            
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockId));

            if (block != null && block != Blocks.f_50016_) { // AIR
                tooltip.add(Component.m_237113_("§bEchoing: §f" + block.m_49954_().getString()));
                
                // --- Show the mode ---
                boolean isMultiMode = tag.m_128471_("MultiMode");
                if (isMultiMode) {
                    tooltip.add(Component.m_237113_("§dMode: Multi-Block"));
                } else {
                    tooltip.add(Component.m_237113_("§aMode: Single-Block"));
                }
                tooltip.add(Component.m_237113_("§7Left-click to replace."));
                tooltip.add(Component.m_237113_("§7Right-click air to toggle mode."));
            } else {
                // Fallback if data is corrupt
                tooltip.add(Component.m_237113_("§7Shift-right-click a block to memorize."));
            }
        } else {
            // Default state
            tooltip.add(Component.m_237113_("§7Shift-right-click a block to memorize."));
        }
    }
}
