// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

/** Holds its levels by dimension key (the overworld, the end and each dimension in the data files) and ticks them. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public StructureTemplateManager structureManager = new StructureTemplateManager(MinecraftServer.class.getClassLoader());
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Commands commands = new Commands();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    public int tickCount;

    public MinecraftServer() {
        Registry<DamageType> damageTypes = registryAccess.m_175515_(Registries.f_268580_);
        // Only these seven built-in damage types exist besides those in the data files, whereas
        // Minecraft has many more, such as in_fire and drown.
        for (String id : new String[] {"generic", "player_attack", "mob_attack", "lightning_bolt", "explosion", "player_explosion", "fall"}) {
            damageTypes.values.put(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id)), new DamageType(id));
        }
        for (String id : new String[] {"explosion", "player_explosion"}) DamageTypeTags.f_268415_.members.add(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id)));
        ResourceManager.list("damage_type", ".json").forEach((id, path) ->
                damageTypes.values.put(ResourceKey.m_135785_(Registries.f_268580_, id), new DamageType(json(path).get("message_id").getAsString())));

        Map<ResourceLocation, DimensionType> types = new HashMap<>();
        types.put(new ResourceLocation("overworld"), new DimensionType(-64, 384));
        types.put(new ResourceLocation("the_end"), new DimensionType(0, 256));
        ResourceManager.list("dimension_type", ".json").forEach((id, path) -> {
            JsonObject j = json(path);
            types.put(id, new DimensionType(j.get("min_y").getAsInt(), j.get("height").getAsInt()));
        });
        // Minecraft's default world also has the nether, which is not created here.
        addLevel(Level.f_46428_, types.get(new ResourceLocation("overworld")));
        addLevel(Level.END, types.get(new ResourceLocation("the_end")));
        ResourceManager.list("dimension", ".json").forEach((id, path) ->
                addLevel(ResourceKey.m_135785_(Registries.f_256858_, id), types.get(new ResourceLocation(json(path).get("type").getAsString()))));

        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private void addLevel(ResourceKey<Level> key, DimensionType type) { levels.put(key, new ServerLevel(this, key, type)); }

    private static JsonObject json(Path path) {
        try {
            return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    public RegistryAccess registryAccess() { return registryAccess; }

    public StructureTemplateManager m_236738_() { return structureManager; }

    public Commands m_129892_() { return commands; }

    public CommandSourceStack m_129893_() { return new CommandSourceStack(2); }

    public ServerAdvancementManager m_129889_() { return advancements; }

    /** Lets a player in, at the given level and position. */
    public ServerPlayer addPlayer(String name, ServerLevel level, double x, double y, double z) {
        // No PlayerLoggedInEvent is posted when a player joins, unlike Forge, which posts one when
        // a player is placed in the world.
        ServerPlayer player = new ServerPlayer(this, level, name);
        player.m_6027_(x, y, z);
        players.add(player);
        level.m_7967_(player);
        return player;
    }

    /** One game tick: the tick events around the levels' entities and each player's own tick. */
    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // No LevelTickEvent is posted around each level's tick, unlike Forge, which posts one at
        // START and one at END for each level.
        for (ServerLevel level : List.copyOf(levels.values())) level.tick();
        for (ServerPlayer player : List.copyOf(players)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void tick(int ticks) { for (int i = 0; i < ticks; i++) tick(); }
}
