// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    public final Set<Long> forcedChunks = new HashSet<>();
    /** Where structures stand: the stand-in's world generation, filled by the host. */
    public final List<PlacedStructure> structures = new ArrayList<>();
    public BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);

    public record PlacedStructure(Structure structure, BlockPos pos) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type) {
        super(dimension, type, server.registryAccess());
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    public StructureTemplateManager m_215082_() { return server.m_236738_(); }

    public boolean m_8602_(int x, int z, boolean forced) {
        return forced ? forcedChunks.add(chunkKey(x, z)) : forcedChunks.remove(chunkKey(x, z));
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add("particles " + type + " x" + count);
        // This returns the particle count, while Minecraft returns how many players the particles
        // were sent to.
        return count;
    }

    public BlockPos m_220360_() { return sharedSpawnPos; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** The nearest structure of the tag whose chunk lies within the radius (in chunks), or null. */
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos origin, int radius, boolean skipKnown) {
        // skipKnown is ignored here, while Minecraft passes it on to its structure search.
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        for (PlacedStructure s : structures) {
            if (!tag.contains(s.structure())) continue;
            double dx = (s.pos().m_123341_() >> 4) - (origin.m_123341_() >> 4), dz = (s.pos().m_123343_() >> 4) - (origin.m_123343_() >> 4);
            double d = dx * dx + dz * dz;
            if (d <= (double) radius * radius && d < best) {
                best = d;
                nearest = s.pos();
            }
        }
        return nearest;
    }

    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p) list.add(p);
        return list;
    }

    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        if (!(entity instanceof Player)) for (ServerPlayer p : players()) entity.m_6457_(p);
        // This returns true whatever the outcome, while Minecraft's addFreshEntity returns false
        // when the entity is not added.
        return true;
    }

    /** Ticks every entity but the players, which the server ticks, and drops the removed ones. */
    public void tick() {
        for (Entity e : List.copyOf(entities)) if (!(e instanceof Player) && !e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
