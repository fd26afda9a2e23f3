/*
 * Gives a player MobEffects.f_19591_ for 160 ticks at amplifier 0 on each dimension change into or
 * out of alphavoid:alpha. It does this by matching the destination and origin keys against
 * ALPHA_DIMENSION.
 */
package com.example.alphavoid.event;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DimensionEffectHandler {

    private static final ResourceKey<Level> ALPHA_DIMENSION = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("alphavoid", "alpha"));

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();

        // Check if the destination is the Alpha dimension
        boolean enteringAlpha = event.getTo().equals(ALPHA_DIMENSION);

        // Check if the player is leaving the Alpha dimension
        boolean leavingAlpha = event.getFrom().equals(ALPHA_DIMENSION);

        // A match on either side is enough. A change in which neither key is alpha leaves the
        // player untouched, and each qualifying change adds a fresh instance through m_7292_.
        if (enteringAlpha || leavingAlpha) {
            // Apply the effect for 8 seconds (160 ticks)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 160, 0));
        }
    }
}
