// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
    private final ItemStack left, right;
    private ItemStack output = ItemStack.f_41583_;
    private long cost;
    private int materialCost;

    /**
     * The player argument is dropped: this stub has no getPlayer(), which Forge's AnvilUpdateEvent
     * provides.
     */
    public AnvilUpdateEvent(ItemStack left, ItemStack right, Player player) { this.left = left; this.right = right; }

    public ItemStack getLeft() { return left; }

    public ItemStack getRight() { return right; }

    public ItemStack getOutput() { return output; }

    public void setOutput(ItemStack output) { this.output = output; }

    public long getCost() { return cost; }

    public void setCost(long cost) { this.cost = cost; }

    public int getMaterialCost() { return materialCost; }

    public void setMaterialCost(int materialCost) { this.materialCost = materialCost; }
}
