// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;

/** A small trade table for a few professions, by level. */
public class VillagerTrades {
    /**
     * Only farmers and librarians have trades here, over two levels each; the game's table covers
     * every profession over five levels.
     */
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> f_35627_ = Map.of(
            VillagerProfession.FARMER, table(
                    new ItemListing[] {sell(Items.WHEAT, 20, Items.f_42616_, 1), sell(Items.f_42616_, 1, Items.BREAD, 6), sell(Items.f_42616_, 1, Items.APPLE, 4)},
                    new ItemListing[] {sell(Items.f_42616_, 1, Items.COOKIE, 18)}),
            VillagerProfession.LIBRARIAN, table(
                    new ItemListing[] {sell(Items.PAPER, 24, Items.f_42616_, 1), (e, r) -> {
                        // Any registered enchantment may be drawn here, always at level 1 and for
                        // 5 to 24 emeralds; the game leaves out enchantments that can't be traded
                        // and prices by level.
                        List<Enchantment> all = List.copyOf(ForgeRegistries.ENCHANTMENTS.getValues());
                        Enchantment ench = all.get(r.m_188503_(all.size()));
                        return new MerchantOffer(new ItemStack(Items.f_42616_, 5 + r.m_188503_(20)), new ItemStack(Items.f_42517_), EnchantedBookItem.m_41161_(new EnchantmentInstance(ench, 1)), 12, 1, 0.2F);
                    }},
                    new ItemListing[] {sell(Items.f_42517_, 4, Items.f_42616_, 1)}));

    private static Int2ObjectMap<ItemListing[]> table(ItemListing[]... levels) {
        Int2ObjectMap<ItemListing[]> map = new Int2ObjectOpenHashMap<>();
        for (int i = 0; i < levels.length; i++) map.put(i + 1, levels[i]);
        return map;
    }

    private static ItemListing sell(net.minecraft.world.item.Item cost, int count, net.minecraft.world.item.Item result, int resultCount) {
        return (e, r) -> new MerchantOffer(new ItemStack(cost, count), new ItemStack(result, resultCount), 16, 2, 0.05F);
    }

    public interface ItemListing {
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
