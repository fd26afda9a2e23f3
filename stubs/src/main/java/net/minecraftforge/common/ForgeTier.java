// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public record ForgeTier(int getLevel, int getUses, float getSpeed, float getAttackDamageBonus, int getEnchantmentValue, TagKey<Block> getTag, Supplier<Ingredient> repair) implements Tier {
    public Ingredient getRepairIngredient() { return repair.get(); }
}
