/*
 * Mod entry point: the constructor hands each deferred register the mod event bus, and two nested
 * subscribers on that bus finish setup. Common setup opens the network channel. Attribute creation
 * gives Herobrine his own attribute set and the red dragon the vanilla ender dragon's set. The
 * client-only subscriber binds Herobrine's renderer and reuses the vanilla dragon renderer for the
 * red dragon.
 */
package com.example.alphavoid;

import com.example.alphavoid.block.ModBlocks;
import com.example.alphavoid.client.renderer.HerobrineRenderer;
import com.example.alphavoid.entity.HerobrineEntity;
import com.example.alphavoid.entity.ModEntities;
import com.example.alphavoid.fluid.ModFluids;
import com.example.alphavoid.item.ModCreativeModeTabs;
import com.example.alphavoid.item.ModItems;
import com.example.alphavoid.network.ModMessages;
import com.example.alphavoid.sound.ModSounds;

import net.minecraft.client.renderer.entity.EnderDragonRenderer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("alphavoid")
public class AlphaVoid {

    public AlphaVoid() {
        // Registers are attached here, during construction, so that their entries are in place
        // before the registry events fire.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModFluids.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEntities.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void commonSetup(FMLCommonSetupEvent event) {
            // Setup handlers may run off the main thread, so the channel is built through
            // enqueueWork; until that work runs, the send helpers in ModMessages have no channel.
            event.enqueueWork(ModMessages::register);
        }

        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            event.put(ModEntities.HEROBRINE.get(), HerobrineEntity.createAttributes().m_22265_());
            // Sharing the vanilla builder gives the red dragon the same health and stats as the
            // ender dragon.
            event.put(ModEntities.RED_DRAGON.get(), EnderDragon.m_31167_().m_22265_());
        }
    }

    /**
     * Loaded only on the physical client, so a dedicated server never touches the renderer
     * classes.
     */
    @Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.HEROBRINE.get(), HerobrineRenderer::new);
            event.registerEntityRenderer(ModEntities.RED_DRAGON.get(), EnderDragonRenderer::new);
        }
    }
}
