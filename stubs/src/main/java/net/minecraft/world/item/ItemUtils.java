// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    /** Uses one of the held stack for the filled one: the filled stack comes back in the hand when none are left, else goes to the inventory. */
    public static ItemStack m_41813_(ItemStack empty, Player player, ItemStack filled) {
        if (player.m_7500_()) {
            if (!player.m_150109_().m_36063_(filled)) player.m_150109_().m_36054_(filled);
            return empty;
        }
        empty.m_41774_(1);
        if (empty.m_41619_()) return filled;
        if (!player.m_150109_().m_36054_(filled)) player.m_19983_(filled);
        return empty;
    }
}
