/*
 * Grants and revokes flight at each tick end for players whose level reports m_5776_() as false,
 * based on the four armor slots. Flight flags are set only when every slot holds its matching
 * dimensional piece and each piece reports at least DRAIN_PER_SECOND_PER_PIECE energy. While
 * f_35935_ is set, every 20th tick takes that amount from each piece through DimensionalArmorItem.
 * When either condition fails, the flags are cleared unless m_7500_() or m_5833_() is true.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;
import com.example.alphavoid.item.custom.DimensionalArmorItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FlightArmorHandler {

    /**
     * The amount is compared with DimensionalArmorItem.getEnergy. For example, a piece holding
     * 1000 survives 10 drains: after the tenth it reads 0, and hasEnergy turns false on the next
     * tick.
     */
    private static final int DRAIN_PER_SECOND_PER_PIECE = 100; // 400 total per second

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;

        if (player.m_9236_().m_5776_()) return;

        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack legs = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);

        // Check types
        boolean hasSet = head.m_150930_(ModItems.DIMENSIONAL_HELMET.get()) &&
                chest.m_150930_(ModItems.DIMENSIONAL_CHESTPLATE.get()) &&
                legs.m_150930_(ModItems.DIMENSIONAL_LEGGINGS.get()) &&
                feet.m_150930_(ModItems.DIMENSIONAL_BOOTS.get());

        // Check Energy (Must have a second's drain in ALL pieces to fly)
        boolean hasEnergy = DimensionalArmorItem.getEnergy(head) >= DRAIN_PER_SECOND_PER_PIECE &&
                DimensionalArmorItem.getEnergy(chest) >= DRAIN_PER_SECOND_PER_PIECE &&
                DimensionalArmorItem.getEnergy(legs) >= DRAIN_PER_SECOND_PER_PIECE &&
                DimensionalArmorItem.getEnergy(feet) >= DRAIN_PER_SECOND_PER_PIECE;

        boolean shouldFly = hasSet && hasEnergy;

        if (shouldFly) {
            // Writes the flag and calls m_6885_() only while f_35936_ is still unset, so the call
            // happens once on the transition rather than every tick.
            if (!player.m_150110_().f_35936_) {
                player.m_150110_().f_35936_ = true;
                player.m_6885_();
            }

            // DRAIN LOGIC: If player is flying, drain energy!
            if (player.m_150110_().f_35935_) {
                // We check every 20 ticks (1 second)
                if (player.f_19797_ % 20 == 0) {
                    // Check if we have enough to sustain
                    boolean canSustain = DimensionalArmorItem.getEnergy(head) >= DRAIN_PER_SECOND_PER_PIECE &&
                            DimensionalArmorItem.getEnergy(chest) >= DRAIN_PER_SECOND_PER_PIECE &&
                            DimensionalArmorItem.getEnergy(legs) >= DRAIN_PER_SECOND_PER_PIECE &&
                            DimensionalArmorItem.getEnergy(feet) >= DRAIN_PER_SECOND_PER_PIECE;

                    // All four pieces are charged together or none is, so pieces that start with
                    // equal energy stay equal.
                    if (canSustain) {
                        DimensionalArmorItem.extractEnergyDirect(head, DRAIN_PER_SECOND_PER_PIECE);
                        DimensionalArmorItem.extractEnergyDirect(chest, DRAIN_PER_SECOND_PER_PIECE);
                        DimensionalArmorItem.extractEnergyDirect(legs, DRAIN_PER_SECOND_PER_PIECE);
                        DimensionalArmorItem.extractEnergyDirect(feet, DRAIN_PER_SECOND_PER_PIECE);
                    } else {
                        // Energy ran out while flying -> Force Stop
                        player.m_150110_().f_35935_ = false;
                        player.m_150110_().f_35936_ = false;
                        player.m_6885_();
                    }
                }
            }

        } else {
            // Only disable if they are NOT in creative (so we don't break creative flight)
            if (!player.m_7500_() && !player.m_5833_()) {
                // f_35935_ is written only when true, and m_6885_() runs only when f_35936_
                // actually flips. A player without the set causes no calls each tick.
                if (player.m_150110_().f_35935_) player.m_150110_().f_35935_ = false;
                if (player.m_150110_().f_35936_) {
                    player.m_150110_().f_35936_ = false;
                    player.m_6885_();
                }
            }
        }
    }
}
