// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

/** A map of positions to block states (air where unset), a list of entities, and a list of what was heard and seen. */
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> END = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));
    public static final Codec<ResourceKey<Level>> f_46427_ = Codec.asString(k -> k.m_135782_().toString());

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    public final DimensionType dimensionType;
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, BlockEntity> blockEntities;
    public final List<Entity> entities;
    public final List<String> events;
    public final Set<Long> unloadedChunks;
    protected final RegistryAccess registryAccess;

    public Level(ResourceKey<Level> dimension, DimensionType type, RegistryAccess registryAccess) {
        this.f_46443_ = false;
        this.dimension = dimension;
        this.dimensionType = type;
        this.registryAccess = registryAccess;
        blocks = new HashMap<>();
        blockEntities = new HashMap<>();
        entities = new ArrayList<>();
        events = new ArrayList<>();
        unloadedChunks = new HashSet<>();
    }

    /** The client's view of a server level: the same blocks and entities, seen from the client side. */
    public Level(Level server) {
        this.f_46443_ = true;
        this.dimension = server.dimension;
        this.dimensionType = server.dimensionType;
        this.registryAccess = server.registryAccess;
        blocks = server.blocks;
        blockEntities = server.blockEntities;
        entities = server.entities;
        events = new ArrayList<>();
        unloadedChunks = server.unloadedChunks;
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored and the result is always true, while vanilla returns false outside
     * build height or when nothing changes, and uses the flags for updates.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            BlockEntity be = state.m_60734_().newBlockEntity(pos, state);
            if (be != null) {
                be.level = this;
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * This stub always sets air and ignores isMoving, while vanilla leaves the block's fluid in
     * place.
     */
    public boolean m_46961_(BlockPos pos, boolean isMoving) { return m_46597_(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * The block's own item is dropped, not loot-table drops, and the event carries data 0 where
     * vanilla sends the state's id.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && state.m_60734_().m_5456_() != Items.f_41852_) {
            m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(state.m_60734_())));
        }
        m_46796_(2001, pos, 0);
        return m_46961_(pos, false);
    }

    public boolean m_7967_(Entity entity) { entities.add(entity); return true; }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { events.add("sound " + sound); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { events.add("sound " + sound); }

    public void m_46796_(int type, BlockPos pos, int data) { events.add("event " + type + " " + pos); }

    public void m_7605_(Entity entity, byte event) { events.add("entity event " + event); }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public boolean m_5776_() { return f_46443_; }

    public RandomSource m_213780_() { return f_46441_; }

    public RegistryAccess m_9598_() { return registryAccess; }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box)) found.add(type.cast(e));
        return found;
    }

    /** True when the state has no collision, or no living entity other than a spectator stands in its space. */
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        // This stub tests a full cube rather than the state's collision shape, and looks at living
        // entities only.
        if (!state.m_60734_().properties.hasCollision) return true;
        AABB box = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
        return m_45976_(LivingEntity.class, box).stream().allMatch(Entity::m_5833_);
    }

    /**
     * A negative distance gives a one-block range here, while in vanilla it means no limit.
     */
    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        double best = distance * distance;
        for (Entity e : entities) {
            if (e instanceof Player p && !p.m_5833_() && p.m_20280_(from) <= best) {
                best = p.m_20280_(from);
                nearest = p;
            }
        }
        return nearest;
    }

    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }

    public boolean m_46749_(BlockPos pos) { return !unloadedChunks.contains(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4)); }

    public static long chunkKey(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }

    /** The first y above the highest non-air block of the column. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, while vanilla uses it to choose which blocks count.
        for (int y = dimensionType.minY() + dimensionType.height() - 1; y >= dimensionType.minY(); y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return dimensionType.minY();
    }
}
