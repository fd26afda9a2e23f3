// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

/** Loads data/<namespace>/structures/<path>.nbt from the class path. */
public class StructureTemplateManager {
    private final ClassLoader loader;
    private final Map<ResourceLocation, Optional<StructureTemplate>> cache = new HashMap<>();

    public StructureTemplateManager(ClassLoader loader) { this.loader = loader; }

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return cache.computeIfAbsent(id, k -> {
            try (InputStream in = loader.getResourceAsStream("data/" + id.getNamespace() + "/structures/" + id.getPath() + ".nbt")) {
                return in == null ? Optional.empty() : Optional.of(new StructureTemplate(NbtIo.readCompressed(in)));
            } catch (IOException e) {
                // A read error is thrown here, whereas Minecraft logs it and treats the template
                // as missing.
                throw new UncheckedIOException(e);
            }
        });
    }
}
