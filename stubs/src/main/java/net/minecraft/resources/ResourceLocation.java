// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }

    /**
     * Invalid characters pass here, while Minecraft throws.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    public String toString() { return namespace + ":" + path; }

    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }

    public int hashCode() { return toString().hashCode(); }

    /**
     * Sorts by the full string, while Minecraft sorts by path, then namespace.
     */
    public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
