// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity entity;

    public DamageSource(Holder<DamageType> type) { this(type, null); }

    public DamageSource(Holder<DamageType> type, Entity entity) { this.type = type; this.entity = entity; }

    /** A source of the level's damage type with the given vanilla id, caused by the entity. */
    public static DamageSource of(Level level, String id, Entity entity) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id))), entity);
    }

    public DamageType type() { return type.m_203334_(); }

    public Entity m_7639_() { return entity; }

    public boolean m_269533_(TagKey<DamageType> tag) { return type instanceof Holder.Reference<DamageType> r && tag.contains(r.key()); }
}
