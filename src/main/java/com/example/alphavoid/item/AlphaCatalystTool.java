/*
 * A Netherite-tier DiggerItem that treats blocks in four block tags alike. For blocks in any of
 * them, the speed override returns a flat 12.0F and the drop check passes. Every other block falls
 * back to the DiggerItem answer.
 */
package com.example.alphavoid.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.state.BlockState;

public class AlphaCatalystTool extends DiggerItem {

    public AlphaCatalystTool(Properties properties) {
        // DiggerItem takes 5.0F and -2.8F as its damage and speed modifiers. Tag f_144282_, the
        // first of the four tags, becomes its own tag.
        super(5.0F, -2.8F, Tiers.NETHERITE, BlockTags.f_144282_, properties);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // The same four-tag test is repeated in isCorrectToolForDrops, so a tag added or removed
        // here has to change there too, or speed and drops disagree.
        if (state.m_204336_(BlockTags.f_144282_) ||
            state.m_204336_(BlockTags.f_144280_) ||
            state.m_204336_(BlockTags.f_144283_) ||
            state.m_204336_(BlockTags.f_144281_)) {
            return 12.0F;
        }
        return super.m_8102_(stack, state);
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        if (state.m_204336_(BlockTags.f_144282_) ||
            state.m_204336_(BlockTags.f_144280_) ||
            state.m_204336_(BlockTags.f_144283_) ||
            state.m_204336_(BlockTags.f_144281_)) {
            return true;
        }
        return super.isCorrectToolForDrops(stack, state);
    }

    /**
     * Returns true for every stack, with no check on its tag.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
