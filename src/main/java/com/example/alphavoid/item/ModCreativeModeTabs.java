/*
 * Registers one creative tab in the alphavoid namespace through a DeferredRegister, which takes
 * effect only after register(eventBus) is called. The builder sets an icon, a translated title and
 * a display callback that adds entries in a fixed order, and that order is the order shown in the
 * tab. The callback lists every item declared in ModItems once, plus the two buckets from
 * ModFluids. Each entry calls get() on a RegistryObject, so those items must already be registered
 * when the tab's contents are built.
 */
package com.example.alphavoid.item;

import com.example.alphavoid.fluid.ModFluids;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * It uses the same "alphavoid" namespace as ModItems.ITEMS, so the tab's id becomes
     * alphavoid:alphavoid_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(Registries.f_279569_, "alphavoid");

    /**
     * The icon is passed as a lambda, so ModItems.DIMENSIONAL_SHARD.get() runs only when the icon
     * is requested, not while the registry entry is being built.
     */
    public static final RegistryObject<CreativeModeTab> ALPHAVOID_TAB = CREATIVE_MODE_TABS.register("alphavoid_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.DIMENSIONAL_SHARD.get()))
                    // This gets the name from your .lang file
                    .m_257941_(Component.m_237115_("creativetab.alphavoid.alphavoid_tab"))
                
                    .m_257501_((parameters, output) -> {
                        // --- BASICS ---
                        output.m_246326_(ModItems.DIMENSIONAL_SHARD.get());
                        output.m_246326_(ModItems.DIMENSIONAL_WAND.get());
                        output.m_246326_(ModItems.STRUCTURE_COMPASS.get());

                        // --- GEAR ---
                        output.m_246326_(ModItems.DIMENSIONAL_SWORD.get());
                        output.m_246326_(ModItems.DIMENSIONAL_PICKAXE.get());
                        output.m_246326_(ModItems.DIMENSIONAL_AXE.get());
                        output.m_246326_(ModItems.NETHERDIMENITE_PICKAXE.get());
                        output.m_246326_(ModItems.DIMENSIONAL_HELMET.get());
                        output.m_246326_(ModItems.DIMENSIONAL_CHESTPLATE.get());
                        output.m_246326_(ModItems.DIMENSIONAL_LEGGINGS.get());
                        output.m_246326_(ModItems.DIMENSIONAL_BOOTS.get());
                        output.m_246326_(ModItems.BOOK_OF_REMEMBRANCE.get());
                        output.m_246326_(ModItems.REMEMBRANCE_INGOT.get());
                        output.m_246326_(ModItems.REMEMBRANCE_BLOCK_ITEM.get());
                        output.m_246326_(ModItems.NATURE_CORE.get());
                        output.m_246326_(ModItems.FORGOTTEN_BOTTLE.get());
                        // These two buckets live in ModFluids rather than ModItems, so renaming or
                        // removing them there also means editing these lines.
                        output.m_246326_(ModFluids.FORGOTTEN_BUCKET.get());
                        output.m_246326_(ModFluids.REMEMBRANCE_BUCKET.get());
                        output.m_246326_(ModItems.SPAWNERS_MEMORY.get());

                        // Items from here down sit under no section heading, and a new item has to
                        // be added to this list by hand to appear in the tab.
                        output.m_246326_(ModItems.REMEMBRANCE_VOID_SACK.get());
                        output.m_246326_(ModItems.FORGE_OF_ANTIQUITY.get());
                        output.m_246326_(ModItems.ARCHITECTS_ECHO.get());
                        output.m_246326_(ModItems.ALPHA_CATALYST.get());
                        output.m_246326_(ModItems.BETA_BOW.get());
                        output.m_246326_(ModItems.EYE_OF_THE_VOID.get());
                    })
                    .m_257652_());

    /**
     * Hands the DeferredRegister to the given bus. Without this call the tab is never registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
