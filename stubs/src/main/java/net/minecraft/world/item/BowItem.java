// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
}
