// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** The advancements of every data/<namespace>/advancements/**.json, with their criteria names. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        ResourceManager.list("advancements", ".json").forEach((id, path) -> {
            try {
                // A file that fails to read stops all loading here, whereas Minecraft logs the
                // error and skips that advancement.
                JsonObject json = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
                Map<String, Object> criteria = new LinkedHashMap<>();
                json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), e.getValue()));
                advancements.put(id, new Advancement(id, criteria));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
