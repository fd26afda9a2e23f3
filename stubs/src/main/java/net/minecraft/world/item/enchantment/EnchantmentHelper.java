// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Enchantments live in the stack's Enchantments list, a book's in StoredEnchantments, as {id, lvl}. */
public class EnchantmentHelper {
    private static String key(ItemStack stack) { return stack.m_41720_() instanceof EnchantedBookItem ? "StoredEnchantments" : "Enchantments"; }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.m_41783_() == null) return map;
        ListTag list = stack.m_41783_().getList(key(stack));
        for (int i = 0; i < list.size(); i++) {
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(list.getCompound(i).m_128461_("id")));
            if (e != null) map.put(e, list.getCompound(i).m_128451_("lvl"));
        }
        return map;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((e, lvl) -> {
            CompoundTag t = new CompoundTag();
            t.m_128359_("id", ForgeRegistries.ENCHANTMENTS.getKey(e).toString());
            t.m_128405_("lvl", lvl);
            list.add(t);
        });
        // For a book, this stub replaces StoredEnchantments outright and clears it on an empty
        // map, while vanilla only adds to a book's stored list and removes just Enchantments.
        if (list.isEmpty()) {
            if (stack.m_41783_() != null) stack.m_41783_().m_128473_(key(stack));
        } else {
            stack.m_41784_().m_128365_(key(stack), list);
        }
    }
}
