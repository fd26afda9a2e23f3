// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.advancements;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    public final ResourceLocation id;
    private final Map<String, Object> criteria;

    public Advancement(ResourceLocation id, Map<String, Object> criteria) { this.id = id; this.criteria = criteria; }

    public Map<String, Object> m_138325_() { return criteria; }
}
