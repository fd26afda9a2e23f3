// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA, costB, result;
    public final int maxUses, xp;
    public final float priceMultiplier;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = costA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public MerchantOffer(CompoundTag tag) {
        this(ItemStack.of(tag.m_128469_("buy")), ItemStack.of(tag.m_128469_("buyB")), ItemStack.of(tag.m_128469_("sell")),
                tag.m_128451_("maxUses"), tag.m_128451_("xp"), (float) tag.getDouble("priceMultiplier"));
    }

    public ItemStack m_45352_() { return baseCostA; }

    public ItemStack m_45364_() { return costB; }

    public ItemStack m_45368_() { return result; }

    /**
     * No uses, rewardExp, specialPrice or demand keys are written here, and priceMultiplier is
     * written as a double where vanilla writes a float.
     */
    public CompoundTag m_45384_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("buy", baseCostA.save(new CompoundTag()));
        tag.m_128365_("buyB", costB.save(new CompoundTag()));
        tag.m_128365_("sell", result.save(new CompoundTag()));
        tag.m_128405_("maxUses", maxUses);
        tag.m_128405_("xp", xp);
        tag.putDouble("priceMultiplier", priceMultiplier);
        return tag;
    }
}
