/*
 * An axe that passes the player, position, block tag f_144280_ and stack to
 * ThreeByThreeBreakHelper.breakNeighbors whenever a block starts breaking, then returns false so
 * the clicked block's own break still goes ahead.
 */
package com.example.alphavoid.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class DimensionalAxeItem extends AxeItem {
    public DimensionalAxeItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, Player player) {
        // The tag is the only argument that differs from the pickaxe's call to the same helper.
        ThreeByThreeBreakHelper.breakNeighbors(player, pos, BlockTags.f_144280_, stack);
        return false;
    }
}
