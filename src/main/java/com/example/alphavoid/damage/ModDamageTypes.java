/*
 * Defines a resource key for the "alphavoid:forgotten" damage type, and forgotten builds a
 * DamageSource for that type by looking up the key in the damage type registry reached from the
 * given ServerLevel.
 */
package com.example.alphavoid.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> FORGOTTEN = ResourceKey.m_135785_(
            Registries.f_268580_, new ResourceLocation("alphavoid", "forgotten")
    );

    public static DamageSource forgotten(ServerLevel level) {
        return new DamageSource(level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(FORGOTTEN));
    }
}
