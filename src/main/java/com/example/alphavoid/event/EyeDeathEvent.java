/*
 * Intercepts damage to server players and, when the incoming amount would bring the value from
 * m_21223_() to zero or below, looks for an EYE_OF_THE_VOID stack in the inventory. If one is
 * found, the damage event is cancelled, one eye is taken from that slot, two effects are applied,
 * sounds and particles play, and the player is moved to the level keyed by Level.f_46428_. Without
 * an eye, the event passes through untouched.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EyeDeathEvent {

    @SubscribeEvent
    public static void onFatalDamage(LivingDamageEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        if (event.getEntity() instanceof ServerPlayer player) {

            // Check if damage would kill the player
            if (player.m_21223_() - event.getAmount() <= 0) {

                // Check for the item anywhere in the inventory container
                int eyeSlot = -1;
                // Scans every slot index below m_6643_(). The break keeps the first match, so with
                // eyes in slots 3 and 10, only slot 3 loses an item.
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    if (player.m_150109_().m_8020_(i).m_41720_() == ModItems.EYE_OF_THE_VOID.get()) {
                        eyeSlot = i;
                        break;
                    }
                }

                if (eyeSlot != -1) {
                    // CONSUME THE EYE
                    event.setCanceled(true); // Cancel death
                    // Removes a count of 1 from the matched slot, so a stack of 3 eyes becomes 2
                    // and can cancel further fatal hits.
                    player.m_150109_().m_7407_(eyeSlot, 1); // REMOVE ONE (This shows in GUI)

                    // Heal and Effects
                    player.m_21153_(player.m_21233_());
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 4));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 400, 0));

                    // VFX/SFX (Safe for Server)
                    ServerLevel serverLevel = (ServerLevel) player.m_9236_();
                    serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 2.0F, 0.5F);
                    serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    serverLevel.m_8767_(ParticleTypes.f_123789_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 100, 0.5, 1.0, 0.5, 0.1);

                    // TELEPORT (Server Side Safe)
                    ServerLevel overworld = serverLevel.m_7654_().m_129880_(Level.f_46428_);
                    // If the server returns no level for that key, the player is still healed and
                    // the eye spent, but the player is not moved.
                    if (overworld != null) {
                        // m_8961_() is used only when m_8963_() equals the target level's key. Any
                        // other key, or a null from m_8961_(), falls back to
                        // overworld.m_220360_().
                        BlockPos respawnPos = player.m_8963_() == Level.f_46428_ ? player.m_8961_() : null;
                        if (respawnPos == null) respawnPos = overworld.m_220360_();

                        player.m_8999_(overworld, respawnPos.m_123341_() + 0.5, respawnPos.m_123342_(), respawnPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                    }
                }
            }
        }
    }
}
