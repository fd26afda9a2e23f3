package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EyeOfTheVoidTickEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only run on the End of the tick
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        Player player = event.player;

        // CHECK THE WHOLE INVENTORY CONTAINER
        boolean hasEye = false;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() == ModItems.EYE_OF_THE_VOID.get()) {
                hasEye = true;
                break;
            }
        }

        if (hasEye) {
            // APPLY NIGHT VISION
            // No check, we apply every tick (with 400 duration) so it never wears off while in inventory.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, false, false, true));

            // SECONDARY EFFECT SHIELD
            // Strip harmful effects while the eye is carried
            if (player.m_21023_(MobEffects.f_19610_)) player.m_21195_(MobEffects.f_19610_);
            if (player.m_21023_(MobEffects.f_19597_)) player.m_21195_(MobEffects.f_19597_);
            if (player.m_21023_(MobEffects.f_19615_)) player.m_21195_(MobEffects.f_19615_);
            if (player.m_21023_(MobEffects.f_19614_)) player.m_21195_(MobEffects.f_19614_);
        }
    }
}
