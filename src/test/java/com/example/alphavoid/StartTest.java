/*
 * Checks what ModLoader.load registers for the mod, run once from the static block. Each lookup
 * uses an id in the alphavoid namespace: blocks, fluid type and fluid, sound, entity attributes,
 * network messages, renderers and the creative tab's contents. The class does not extend TestBase
 * and builds no server, so only loading results are checked.
 */
package com.example.alphavoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.alphavoid.network.FakeCrashPacket;
import com.example.alphavoid.network.LockTradesC2SPacket;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
    static { ModLoader.load(); }

    /**
     * Every lookup here goes through this alphavoid id.
     */
    static ResourceLocation id(String path) { return new ResourceLocation("alphavoid", path); }

    @Test
    void theModLoads() {
        assertTrue(ModLoader.mod instanceof AlphaVoid);
        // The block id is passed as the assert message, so a failure names the missing block.
        for (String b : List.of("forgotten_cauldron", "remembrance_cauldron", "remembrance_block", "emerald_portal_block", "forgotten_fluid_block", "remembrance_fluid_block")) {
            assertNotNull(ForgeRegistries.BLOCKS.getValue(id(b)), b);
        }
        // Counts every item whose registry key is in the alphavoid namespace. Twenty-five matches
        // the number of ids expected in the creative tab test below.
        assertEquals(25, ForgeRegistries.ITEMS.getValues().stream().filter(i -> ForgeRegistries.ITEMS.getKey(i).getNamespace().equals("alphavoid")).count());
        assertNotNull(ForgeRegistries.get(ForgeRegistries.Keys.FLUID_TYPES).getValue(id("remembrance_fluid")));
        assertNotNull(ForgeRegistries.FLUIDS.getValue(id("forgotten_flowing")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("alpha_dimension_music")));
        var herobrine = ForgeRegistries.ENTITY_TYPES.getValue(id("herobrine"));
        var dragon = ForgeRegistries.ENTITY_TYPES.getValue(id("red_dragon"));
        // The same Attributes.f_22276_ default is read for both entity types: 600 and 200.
        assertEquals(600, DefaultAttributes.get(herobrine).value(Attributes.f_22276_));
        assertEquals(200, DefaultAttributes.get(dragon).value(Attributes.f_22276_));
        // List.copyOf keeps the key order of messages, so LockTradesC2SPacket must be registered
        // before FakeCrashPacket.
        assertEquals(List.of(LockTradesC2SPacket.class, FakeCrashPacket.class), List.copyOf(SimpleChannel.CHANNELS.get(id("messages")).messages.keySet()));
        assertTrue(EntityRenderersEvent.RENDERERS.keySet().containsAll(List.of(herobrine, dragon)));
    }

    @Test
    void creativeTabListsTheItemsInOrder() {
        CreativeModeTab tab = ForgeRegistries.get(Registries.f_279569_).getValue(id("alphavoid_tab"));
        assertEquals("Alpha Void", tab.getDisplayName().getString());
        // Maps each tab stack to its item's registry path. Comparing lists makes both order and
        // duplicates count.
        List<String> ids = tab.buildContents().stream().map(ItemStack::m_41720_).map(i -> ForgeRegistries.ITEMS.getKey(i).getPath()).toList();
        assertEquals(List.of("dimensional_shard", "dimensional_wand", "structure_compass", "dimensional_sword", "dimensional_pickaxe",
                "dimensional_axe", "netherdimenite_pickaxe", "dimensional_helmet", "dimensional_chestplate", "dimensional_leggings",
                "dimensional_boots", "book_of_remembrance", "remembrance_ingot", "remembrance_block", "nature_core", "forgotten_bottle",
                "forgotten_bucket", "remembrance_bucket", "spawners_memory", "remembrance_void_sack", "forge_of_antiquity",
                "architects_echo", "alpha_catalyst", "beta_bow", "eye_of_the_void"), ids);
    }
}
