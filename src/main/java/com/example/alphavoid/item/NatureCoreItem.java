/*
 * An Item that acts while lying in the world as an ItemEntity. Forge calls its update hook each
 * tick, and it checks the block at the entity's position. A forgotten cauldron holding 12 BOTTLES,
 * or a forgotten fluid source, becomes its remembrance counterpart. On conversion it plays a
 * sound, calls m_146870_ on the entity and returns true.
 */
package com.example.alphavoid.item;

import com.example.alphavoid.block.ForgottenCauldronBlock;
import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.fluid.ModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class NatureCoreItem extends Item {

    public NatureCoreItem(Properties properties) {
        super(properties);
    }

    // Converts forgotten cauldrons and fluid when the dropped item lies in them.
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        Level level = entity.m_9236_();
        // Nothing runs when m_5776_() is true, so that side always returns false.
        if (!level.m_5776_()) { 
            BlockPos pos = entity.m_20183_();
            BlockState blockState = level.m_8055_(pos);

            // --- FORGOTTEN CAULDRON -> REMEMBRANCE CAULDRON ---
            if (blockState.m_60713_(ModBlocks.FORGOTTEN_CAULDRON.get()) && blockState.m_61143_(ForgottenCauldronBlock.BOTTLES) == 12) {
                // The new cauldron's BOTTLES is set to 12, so the remembrance cauldron's state
                // must carry the same BOTTLES property, or setting it fails.
                level.m_46597_(pos, ModBlocks.REMEMBRANCE_CAULDRON.get().m_49966_().m_61124_(ForgottenCauldronBlock.BOTTLES, 12));
                level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0F, 1.0F);
                entity.m_146870_();
                return true;
            }

            // --- FORGOTTEN FLUID -> REMEMBRANCE FLUID ---
            if (blockState.m_60713_(ModFluids.FORGOTTEN_BLOCK.get())) {
                // Flowing fluid fails this test and stays as it is, so the core has to land in a
                // source block.
                if (blockState.m_60819_().m_76170_()) { // Check if it's a source block
                    level.m_46597_(pos, ModFluids.REMEMBRANCE_BLOCK.get().m_49966_());
                    level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    entity.m_146870_();
                    return true;
                }
            }
        }
        
        // Returning false lets the ItemEntity carry on with its normal tick.
        return false; // If no conversion happens, return false.
    }
}
