/*
 * Registers the Herobrine and red dragon entity types, both in the MONSTER category, in a Forge
 * DeferredRegister under the "alphavoid" namespace. Each builder lambda runs only when
 * registration fires after register has attached ENTITIES to an event bus. HEROBRINE and
 * RED_DRAGON cannot be resolved before then.
 */
package com.example.alphavoid.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "alphavoid");

    public static final RegistryObject<EntityType<HerobrineEntity>> HEROBRINE = ENTITIES.register(
            "herobrine",
            () -> EntityType.Builder.m_20704_(HerobrineEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20702_(8)
                    .m_20712_("herobrine")
    );

    public static final RegistryObject<EntityType<RedDragonEntity>> RED_DRAGON = ENTITIES.register(
            "red_dragon",
            () -> EntityType.Builder.m_20704_(RedDragonEntity::new, MobCategory.MONSTER)
                    .m_20699_(16.0f, 8.0f)
                    .m_20702_(10)
                    .m_20712_("red_dragon")
    );

    /**
     * This must be given the mod event bus during setup; otherwise neither entity type is ever
     * registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
