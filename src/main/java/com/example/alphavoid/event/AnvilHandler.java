/*
 * Adds an anvil charge system. Combining any item with FORGE_OF_ANTIQUITY copies it, drops
 * RepairCost and adds one AntiquityCharges, at a cost of 5. An item holding charges, combined with
 * the same item or with Items.f_42690_, merges enchantments. At most one rule-breaking merge per
 * operation uses a charge, while ordinary merges need none.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.item.ModItems;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AnvilHandler {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Both slots must hold something; otherwise the event is left to vanilla handling.
        if (left.m_41619_() || right.m_41619_()) return;

        if (right.m_41720_() == ModItems.FORGE_OF_ANTIQUITY.get()) {
            ItemStack output = left.m_41777_();

            if (output.m_41782_() && output.m_41783_().m_128441_("RepairCost")) {
                output.m_41783_().m_128473_("RepairCost");
            }

            // Charges stack: an item with 2 charges comes out with 3.
            int currentCharges = output.m_41784_().m_128451_("AntiquityCharges");
            output.m_41784_().m_128405_("AntiquityCharges", currentCharges + 1);

            event.setOutput(output);
            event.setCost(5); 
            event.setMaterialCost(1);
            return;
        }

        int availableCharges = left.m_41782_() ? left.m_41783_().m_128451_("AntiquityCharges") : 0;
        if (availableCharges > 0) {

            boolean same = left.m_41720_() == right.m_41720_();
            boolean book = right.m_41720_() == Items.f_42690_;
            if (!same && !book) return; 

            ItemStack output = left.m_41777_();
            Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.m_44831_(left);
            Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(right);

            boolean usedACharge = false;
            int totalCost = 0;

            for (Map.Entry<Enchantment, Integer> rightEntry : rightEnchants.entrySet()) {
                Enchantment ench = rightEntry.getKey();
                int rightLevel = rightEntry.getValue();
                int leftLevel = leftEnchants.getOrDefault(ench, 0);

                boolean needsCharge = false;

                // A merge needs a charge when it goes past m_6586_ (equal levels at or above it,
                // or either side already above it). It also needs one when it adds a new
                // enchantment that m_44695_ rejects against one already on the left item.
                if (leftLevel == rightLevel && leftLevel >= ench.m_6586_()) {
                    needsCharge = true;
                }
                else if (leftLevel > ench.m_6586_() || rightLevel > ench.m_6586_()) {
                    needsCharge = true;
                }
                else if (leftLevel == 0) {
                    for (Enchantment existing : leftEnchants.keySet()) {
                        if (existing == ench) continue;
                        if (!ench.m_44695_(existing)) {
                            needsCharge = true;
                            break;
                        }
                    }
                }

                // Only one charge may be spent per operation; later enchantments that would need
                // one are skipped, not merged.
                if (needsCharge && usedACharge) continue;

                int finalLevel;
                // Equal levels rise by one, otherwise the higher level wins: 3 and 3 gives 4,
                // while 2 and 3 gives 3.
                if (leftLevel == rightLevel) {
                    finalLevel = leftLevel + 1;
                } else {
                    finalLevel = Math.max(leftLevel, rightLevel);
                }

                leftEnchants.put(ench, finalLevel);

                if (needsCharge) usedACharge = true;
                // The cost is the sum of the final levels applied, for example 4 + 1 = 5.
                totalCost += finalLevel;
            }

            // leftEnchants has been changed in place, so it is compared with a fresh read of the
            // left item; a merge that changes nothing leaves the output unset.
            if (!leftEnchants.equals(EnchantmentHelper.m_44831_(left))) {
                if (usedACharge) {
                    // The charge is removed from the output copy only, from the count read before
                    // the loop.
                    output.m_41784_().m_128405_("AntiquityCharges", availableCharges - 1);
                }
                EnchantmentHelper.m_44865_(leftEnchants, output);
                event.setOutput(output);
                event.setCost(Math.max(1, totalCost));
                event.setMaterialCost(1);
            }
        }
    }
}
