// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The few vanilla items the mod and its runs use. */
public class Items {
    /**
     * Air is a plain item here, not the game's AirItem tied to the air block.
     */
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42116_ = reg("command_block", new Item(new Item.Properties()));
    public static final Item f_42412_ = reg("arrow", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42517_ = reg("book", new Item(new Item.Properties()));
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42616_ = reg("emerald", new Item(new Item.Properties()));
    public static final Item f_42690_ = reg("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)));
    /**
     * Both diamond tools are built on the netherite tier here; the game uses the diamond tier.
     */
    public static final Item DIAMOND_SWORD = reg("diamond_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties()));
    public static final Item DIAMOND_PICKAXE = reg("diamond_pickaxe", new PickaxeItem(Tiers.NETHERITE, 1, -2.8F, new Item.Properties()));
    public static final Item WHEAT = reg("wheat", new Item(new Item.Properties()));
    public static final Item BREAD = reg("bread", new Item(new Item.Properties()));
    public static final Item APPLE = reg("apple", new Item(new Item.Properties()));
    public static final Item COOKIE = reg("cookie", new Item(new Item.Properties()));
    public static final Item PAPER = reg("paper", new Item(new Item.Properties()));

    static {
        for (Block block : new Block[] {Blocks.STONE, Blocks.DIRT, Blocks.OAK_LOG, Blocks.OBSIDIAN, Blocks.f_50134_, Blocks.f_50268_, Blocks.f_50256_, Blocks.CHEST, Blocks.f_50752_}) {
            reg(ForgeRegistries.BLOCKS.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item reg(String id, Item item) { return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(id), item); }
}
