// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;

    public DiggerItem(float damage, float speed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
    }

    public float m_8102_(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? getTier().getSpeed() : 1.0F; }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return state.m_204336_(blocks); }
}
