/*
 * Declares the mod's items as RegistryObject fields of one DeferredRegister. Each lambda builds
 * its item only when the item registry event fires, after register(eventBus) has attached the
 * register to the bus. Items needing a block, tier or armour material read ModBlocks, ModToolTiers
 * and ModArmorMaterials inside those lambdas, so those values are resolved at registration time
 * rather than at class load. Other code reads the items through get() on these fields, as the
 * creative tab does for every one of them.
 */
package com.example.alphavoid.item;

import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.item.custom.DimensionalArmorItem;
import com.example.alphavoid.item.custom.DimensionalAxeItem;
import com.example.alphavoid.item.custom.DimensionalBuildingWandItem;
import com.example.alphavoid.item.custom.DimensionalPickaxeItem;
import com.example.alphavoid.item.custom.StructureCompassItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every name passed to register below becomes alphavoid:<name>. DeferredRegister rejects a
     * second registration under the same name.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "alphavoid");

    // --- BASIC ITEMS ---
    public static final RegistryObject<Item> DIMENSIONAL_SHARD = ITEMS.register("dimensional_shard",
            () -> new Item(new Item.Properties()));

    /**
     * The wand, compass, spawners memory, void sack, architects echo and eye are the items given
     * m_41487_(1). The rest keep default Properties apart from the extra calls shown.
     */
    public static final RegistryObject<Item> DIMENSIONAL_WAND = ITEMS.register("dimensional_wand",
            () -> new DimensionalBuildingWandItem(new Item.Properties().m_41487_(1)));

    // --- TOOL ITEMS (Weapons & Tools) ---
    public static final RegistryObject<Item> DIMENSIONAL_SWORD = ITEMS.register("dimensional_sword",
            () -> new SwordItem(ModToolTiers.DIMENSIONAL, 3, -2.4F, new Item.Properties()));

    /**
     * The sword and pickaxe pass integer damage values 3 and 1, while the axe passes 5.0F. All
     * three share ModToolTiers.DIMENSIONAL, so editing that tier changes each of them.
     */
    public static final RegistryObject<Item> DIMENSIONAL_PICKAXE = ITEMS.register("dimensional_pickaxe",
            () -> new DimensionalPickaxeItem(ModToolTiers.DIMENSIONAL, 1, -2.8F, new Item.Properties()));

    public static final RegistryObject<Item> DIMENSIONAL_AXE = ITEMS.register("dimensional_axe",
            () -> new DimensionalAxeItem(ModToolTiers.DIMENSIONAL, 5.0F, -3.0F, new Item.Properties()));

    // --- ARMOR ITEMS ---
    public static final RegistryObject<Item> DIMENSIONAL_HELMET = ITEMS.register("dimensional_helmet",
            () -> new DimensionalArmorItem(ModArmorMaterials.DIMENSIONAL, ArmorItem.Type.HELMET, new Item.Properties()));

    /**
     * The four armour pieces differ only in ArmorItem.Type. Each uses
     * ModArmorMaterials.DIMENSIONAL.
     */
    public static final RegistryObject<Item> DIMENSIONAL_CHESTPLATE = ITEMS.register("dimensional_chestplate",
            () -> new DimensionalArmorItem(ModArmorMaterials.DIMENSIONAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    public static final RegistryObject<Item> DIMENSIONAL_LEGGINGS = ITEMS.register("dimensional_leggings",
            () -> new DimensionalArmorItem(ModArmorMaterials.DIMENSIONAL, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    public static final RegistryObject<Item> DIMENSIONAL_BOOTS = ITEMS.register("dimensional_boots",
            () -> new DimensionalArmorItem(ModArmorMaterials.DIMENSIONAL, ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- OTHER TOOLS ---
    public static final RegistryObject<Item> NETHERDIMENITE_PICKAXE = ITEMS.register("netherdimenite_pickaxe",
            () -> new PickaxeItem(Tiers.NETHERITE, 1, -2.8F, new Item.Properties().m_41503_(2031)));

    /**
     * The custom item class gets only m_41487_(1). Any other behaviour comes from
     * StructureCompassItem itself.
     */
    public static final RegistryObject<Item> STRUCTURE_COMPASS = ITEMS.register("structure_compass",
            () -> new StructureCompassItem(new Item.Properties().m_41487_(1)));

    // --- RESOURCE ITEMS ---
    public static final RegistryObject<Item> FORGOTTEN_BOTTLE = ITEMS.register("forgotten_bottle",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> NATURE_CORE = ITEMS.register("nature_core",
            () -> new NatureCoreItem(new Item.Properties()));

    /**
     * This wraps ModBlocks.REMEMBRANCE_BLOCK.get(), which resolves here because Forge registers
     * blocks before items and the lambda runs during item registration.
     */
    public static final RegistryObject<Item> REMEMBRANCE_BLOCK_ITEM = ITEMS.register("remembrance_block",
            () -> new BlockItem(ModBlocks.REMEMBRANCE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> REMEMBRANCE_INGOT = ITEMS.register("remembrance_ingot",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BOOK_OF_REMEMBRANCE = ITEMS.register("book_of_remembrance",
            () -> new BookOfRemembranceItem(new Item.Properties()));

    // --- COMPLEX ITEMS ---
    public static final RegistryObject<Item> SPAWNERS_MEMORY = ITEMS.register("spawners_memory",
            () -> new SpawnersMemoryItem(new Item.Properties().m_41487_(1)));

    /**
     * The registry name is remembrance_void_sack, but the class constructed is VoidsackItem.
     */
    public static final RegistryObject<Item> REMEMBRANCE_VOID_SACK = ITEMS.register("remembrance_void_sack",
            () -> new VoidsackItem(new Item.Properties().m_41487_(1)));

    // --- UTILITY ITEMS ---
    public static final RegistryObject<Item> FORGE_OF_ANTIQUITY = ITEMS.register("forge_of_antiquity",
            () -> new ForgeOfAntiquityItem(new Item.Properties()));

    /**
     * ArchitectsEchoItem keeps its memorized block and mode in the stack's tag, and with a stack
     * size of one each echo carries its own tag.
     */
    public static final RegistryObject<Item> ARCHITECTS_ECHO = ITEMS.register("architects_echo",
            () -> new ArchitectsEchoItem(new Item.Properties().m_41487_(1)));

    /**
     * AlphaCatalystTool fixes its own tier and damage values. Here only m_41503_(4096), m_41486_()
     * and Rarity.EPIC are added on top.
     */
    public static final RegistryObject<Item> ALPHA_CATALYST = ITEMS.register("alpha_catalyst",
            () -> new AlphaCatalystTool(new Item.Properties().m_41503_(4096).m_41486_().m_41497_(Rarity.EPIC)));

    /**
     * Only m_41503_(1000) is set here. The firing behaviour, with no charge-up, lives in
     * BetaBowItem itself.
     */
    public static final RegistryObject<Item> BETA_BOW = ITEMS.register("beta_bow",
            () -> new BetaBowItem(new Item.Properties().m_41503_(1000)));

    /**
     * EyeOfTheVoidItem applies m_41487_(1) again in its constructor, so the call here repeats it.
     */
    public static final RegistryObject<Item> EYE_OF_THE_VOID = ITEMS.register("eye_of_the_void",
            () -> new EyeOfTheVoidItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    // --- REGISTER METHOD ---
    public static void register(IEventBus eventBus) {
        // This must run once with the mod event bus. Until then, get() on any field above has no
        // registered item to return.
        ITEMS.register(eventBus);
    }

    /**
     * A private constructor, because the class only holds static registry fields.
     */
    private ModItems() {
    }
}
