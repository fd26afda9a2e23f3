// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

/** Finds the data files on the class path. */
public class ResourceManager {
    /** Every data/<namespace>/<folder>/<path>.<ext> on the class path, by namespace:path. */
    public static Map<ResourceLocation, Path> list(String folder, String ext) {
        Map<ResourceLocation, Path> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
                try (Stream<Path> namespaces = Files.list(root(url.toURI()))) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        for (Path file : walk(dir)) {
                            String rel = dir.relativize(file).toString().replace('\\', '/');
                            // Keys drop the folder and extension, unlike Minecraft's
                            // listResources, whose keys keep the full path, such as
                            // ns:folder/name.json.
                            if (rel.endsWith(ext)) found.put(new ResourceLocation(ns.getFileName().toString().replace("/", ""), rel.substring(0, rel.length() - ext.length())), file);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    public static Path root(URI uri) throws IOException {
        if (!"jar".equals(uri.getScheme())) return Path.of(uri);
        try {
            FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException ignored) {
        }
        return Path.of(uri);
    }

    public static List<Path> walk(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return new ArrayList<>(files.filter(Files::isRegularFile).toList());
        }
    }
}
