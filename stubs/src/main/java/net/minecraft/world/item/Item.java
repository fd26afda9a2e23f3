// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public final int maxStackSize, maxDamage;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
    }

    public Item m_5456_() { return this; }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }

    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }

    public boolean m_142522_(ItemStack stack) { return stack.getDamageValue() > 0; }

    public int m_142158_(ItemStack stack) { return Math.round(13.0F - stack.getDamageValue() * 13.0F / maxDamage); }

    /**
     * The bar is always red here, whereas the game shades it from green to red as damage rises.
     */
    public int m_142159_(ItemStack stack) { return 0xFF0000; }

    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) { return false; }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, Player player) { return false; }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }

    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }

        public Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }

        /**
         * Fire resistance is dropped here, so items still burn as ordinary ones.
         */
        public Properties m_41486_() { return this; }

        /**
         * The rarity is ignored in this stub, so every item stays common.
         */
        public Properties m_41497_(Rarity value) { return this; }

        /**
         * The crafting remainder is not kept here, unlike in the game.
         */
        public Properties m_41495_(Item remainder) { return this; }
    }
}
