/*
 * An Item that only affects display. Its glint override is true for every stack, and its tooltip
 * adds three fixed lines, ignoring the stack, the level, which may be null, and the flag.
 */
package com.example.alphavoid.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ForgeOfAntiquityItem extends Item {

    public ForgeOfAntiquityItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Always show the enchantment glint
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Each line is a literal with § colour codes, §6 for the first and §7 for the two below,
        // so it is not translated through the lang file.
        tooltip.add(Component.m_237113_("§6Combines with any gear in an Anvil"));
        tooltip.add(Component.m_237113_("§7Clears the \"Too Expensive!\" repair penalty."));
        tooltip.add(Component.m_237113_("§7Restores the item to its original state."));
    }
}
