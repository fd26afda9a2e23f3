// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    private final int maxLevel;
    private final boolean curse, tradeable;
    private final String group;

    public Enchantment(int maxLevel, boolean curse, boolean tradeable, String group) {
        this.maxLevel = maxLevel;
        this.curse = curse;
        this.tradeable = tradeable;
        this.group = group;
    }

    public int m_6586_() { return maxLevel; }

    public boolean m_6589_() { return curse; }

    public boolean m_6594_() { return tradeable; }

    /** Enchantments of one group exclude each other. */
    public boolean m_44695_(Enchantment other) { return this != other && (group == null || !group.equals(other.group)); }

    public String m_44704_() { return "enchantment." + ForgeRegistries.ENCHANTMENTS.getKey(this).toString().replace(':', '.'); }

    public String toString() { return String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(this)); }
}
