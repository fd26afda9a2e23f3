/*
 * Declares one sound event in the alphavoid namespace through a deferred register; register must
 * be given the mod event bus at startup before ALPHA_DIMENSION_MUSIC can be resolved.
 */
package com.example.alphavoid.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "alphavoid");

    /**
     * The registry name and the sound location use the same id.
     */
    public static final RegistryObject<SoundEvent> ALPHA_DIMENSION_MUSIC = SOUND_EVENTS.register("alpha_dimension_music",
            () -> SoundEvent.m_262824_(new ResourceLocation("alphavoid", "alpha_dimension_music")));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
