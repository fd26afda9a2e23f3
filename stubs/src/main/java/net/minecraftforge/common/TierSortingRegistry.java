// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/** Tiers in order, weakest first; a registered tier goes right after the last tier it names as weaker. */
public class TierSortingRegistry {
    private static final List<Tier> SORTED = new ArrayList<>(List.of(Tiers.values()));

    public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        int index = 0;
        for (Object o : after) index = Math.max(index, SORTED.indexOf(o) + 1);
        SORTED.add(index, tier);
        return tier;
    }

    public static List<Tier> getSortedTiers() { return List.copyOf(SORTED); }
}
