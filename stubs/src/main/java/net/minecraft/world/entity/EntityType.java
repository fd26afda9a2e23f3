// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);
    /**
     * Item and arrow have no factory here, so m_20615_ gives null for them, where Minecraft
     * creates both.
     */
    public static final EntityType<ItemEntity> ITEM = vanilla("item", null, 0.25F, 0.25F);
    public static final EntityType<Arrow> ARROW = vanilla("arrow", null, 0.5F, 0.5F);
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, 0F, 0F);
    public static final EntityType<Monster> f_20501_ = vanilla("zombie", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> f_20497_ = vanilla("wither_skeleton", Monster::new, 0.7F, 2.4F);
    public static final EntityType<PathfinderMob> f_20510_ = vanilla("pig", PathfinderMob::new, 0.9F, 0.9F);
    public static final EntityType<PathfinderMob> f_20520_ = vanilla("sheep", PathfinderMob::new, 0.9F, 1.3F);
    public static final EntityType<PathfinderMob> f_20555_ = vanilla("chicken", PathfinderMob::new, 0.4F, 0.7F);
    public static final EntityType<PathfinderMob> f_20557_ = vanilla("cow", PathfinderMob::new, 0.9F, 1.4F);
    public static final EntityType<Villager> VILLAGER = vanilla("villager", Villager::new, 0.6F, 1.95F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = vanilla("ender_dragon", EnderDragon::new, 16F, 8F);

    private final EntityFactory<T> factory;
    public final MobCategory category;
    public final float width, height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, float width, float height) {
        // Every vanilla type here gets MobCategory.MISC, though Minecraft files zombies and wither
        // skeletons as MONSTER and farm animals as CREATURE.
        return ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation(id), new EntityType<>(factory, MobCategory.MISC, width, height));
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }

        /**
         * The tracking range is ignored in this stub.
         */
        public Builder<T> m_20702_(int range) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height); }
    }
}
