// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public final String name;
    public boolean creative, spectator;
    public final List<Component> messages = new ArrayList<>();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public void setCreative(boolean creative) {
        this.creative = creative;
        abilities.f_35936_ = abilities.f_35937_ = creative;
        if (!creative) abilities.f_35935_ = false;
    }

    public boolean m_7500_() { return creative; }

    public boolean m_5833_() { return spectator; }

    public void m_6885_() {}

    /**
     * Messages are only added to this list here, not shown in chat or on the action bar.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public void m_36321_() { fallFlying = false; }

    /** Each carried stack gets its inventory tick. */
    public void tick() {
        super.tick();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            // Armour and the off hand get slot numbers 36 to 40 here, whereas the game numbers
            // slots from zero again in each part of the inventory.
            if (!s.m_41619_()) s.m_41720_().m_6883_(s, level, this, i, i == inventory.selected);
        }
    }

    private int slot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> 40;
            default -> 36 + slot.ordinal() - EquipmentSlot.FEET.ordinal();
        };
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return inventory.m_8020_(slot(slot)); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slot(slot), stack); }
}
