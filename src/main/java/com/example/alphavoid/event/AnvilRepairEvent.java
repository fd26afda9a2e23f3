/*
 * Clears RepairCost from an item combined with FORGE_OF_ANTIQUITY, at a cost of 5 levels and one
 * material. It acts only when no output has been set yet and the left item actually carries
 * RepairCost. Otherwise it leaves the event alone.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AnvilRepairEvent {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // An output already set is AnvilHandler's, which also grants the charge
        if (right.m_41720_() != ModItems.FORGE_OF_ANTIQUITY.get() || left.m_41619_() || !event.getOutput().m_41619_()) {
            return;
        }

        if (left.m_41782_() && left.m_41783_().m_128441_("RepairCost")) {
            
            // The change is made on a copy, so the left slot item keeps its RepairCost until the
            // result is taken.
            ItemStack output = left.m_41777_();

            output.m_41783_().m_128473_("RepairCost");

            event.setOutput(output);
            event.setCost(5); 
            event.setMaterialCost(1);
        }
    }
}
