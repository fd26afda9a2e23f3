// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        m_6027_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }

    public void m_32045_(ItemStack item) { this.item = item; }

    /**
     * Unlike the game's, this tick has no motion, pickup delay, merging or despawn age, and it
     * only discards empty stacks.
     */
    public void tick() {
        super.tick();
        if (!item.m_41720_().onEntityItemUpdate(item, this) && item.m_41619_()) m_146870_();
    }
}
