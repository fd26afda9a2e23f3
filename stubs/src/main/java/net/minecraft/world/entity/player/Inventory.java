// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar), then 4 armour slots (feet to head), then the off hand. */
public class Inventory {
    private final ItemStack[] slots = new ItemStack[41];
    public int selected;

    public Inventory() { Arrays.fill(slots, ItemStack.f_41583_); }

    public int m_6643_() { return slots.length; }

    public ItemStack m_8020_(int slot) { return slots[slot]; }

    public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = slots[slot].copyWithCount(Math.min(count, slots[slot].m_41613_()));
        slots[slot].m_41774_(count);
        return taken;
    }

    public int m_36030_(ItemStack stack) {
        for (int i = 0; i < 36; i++) if (!slots[i].m_41619_() && ItemStack.m_150942_(slots[i], stack)) return i;
        return -1;
    }

    public boolean m_36063_(ItemStack stack) {
        for (ItemStack s : slots) if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) return true;
        return false;
    }

    /** Merges into like stacks, then fills empty main slots; true when all of it went in. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
                if (pass == 0 && !slots[i].m_41619_() && ItemStack.m_150942_(slots[i], stack)) {
                    int moved = Math.min(stack.m_41613_(), slots[i].getMaxStackSize() - slots[i].m_41613_());
                    slots[i].grow(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && slots[i].m_41619_()) {
                    slots[i] = stack.m_41777_();
                    stack.setCount(0);
                }
            }
        }
        return stack.m_41619_();
    }
}
