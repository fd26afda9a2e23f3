/*
 * Lets a player use the Book of Remembrance on a villager. The default interaction is cancelled
 * with a SUCCESS result on both sides. On the side where the level's f_46443_ flag is set, a
 * screen opens through ClientHooks.
 */
package com.example.alphavoid.event;

import com.example.alphavoid.client.ClientHooks;
import com.example.alphavoid.item.ModItems;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alphavoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VillagerInteractEvent {

    @SubscribeEvent
    public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Villager villager)) {
            return;
        }

        ItemStack stack = event.getItemStack();

        if (stack.m_41720_() != ModItems.BOOK_OF_REMEMBRANCE.get()) {
            return;
        }

        VillagerProfession profession = villager.m_7141_().m_35571_();

        // Villagers with either of these two professions get the normal interaction, book or not.
        if (profession == VillagerProfession.f_35585_
                || profession == VillagerProfession.f_35596_) {
            return;
        }

        if (event.getLevel().f_46443_) {
            ClientHooks.openRemembranceScreen(villager);
        }

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
