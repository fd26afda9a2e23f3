package com.example.alphavoid.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class ModToolTiers {

    private ModToolTiers() {} // Prevents instantiation

    // Create a "tag" that will store our list of blocks.
    // We are telling the game this tag will list which blocks our tool is NOT
    // strong enough to break.
    public static final TagKey<Block> INCORRECT_FOR_DIMENSIONAL_TOOL = BlockTags.create(new ResourceLocation("alphavoid", "incorrect_for_dimensional_tool"));

    // Define the actual Tier object using the new ForgeTier format.
    public static final Tier DIMENSIONAL = TierSortingRegistry.registerTier(
        new ForgeTier(
            5,              // Harvest Level
            2031,           // Durability
            9.0F,           // Mining Speed
            4.0F,           // Attack Damage Bonus
            18,             // Enchantability
            INCORRECT_FOR_DIMENSIONAL_TOOL, // The block tag it CANNOT break
            () -> Ingredient.m_43929_(ModItems.DIMENSIONAL_SHARD.get()) // Repair ingredient
        ),
        new ResourceLocation("alphavoid", "dimensional"), // The tier's own name
        List.of(Tiers.NETHERITE),   // Tier to be sorted BELOW
        List.of()                   // Tier to be sorted ABOVE
    );
}
