// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** Fills slots already holding the item first, then empty ones; returns what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) {
                if (handler.getStackInSlot(i).m_41619_() == (pass == 1)) stack = handler.insertItem(i, stack, simulate);
            }
        }
        return stack;
    }
}
