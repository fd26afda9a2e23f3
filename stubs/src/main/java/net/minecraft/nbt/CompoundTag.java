// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public Set<String> keys() { return tags.keySet(); }

    public Tag get(String key) { return tags.get(key); }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

    public void m_128359_(String key, String value) { tags.put(key, new ValueTag(8, value)); }

    public void m_128379_(String key, boolean value) { tags.put(key, new ValueTag(1, (byte) (value ? 1 : 0))); }

    public void m_128405_(String key, int value) { tags.put(key, new ValueTag(3, value)); }

    public void putDouble(String key, double value) { tags.put(key, new ValueTag(6, value)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public int m_128451_(String key) { return tags.get(key) instanceof ValueTag v ? v.asInt() : 0; }

    public double getDouble(String key) { return tags.get(key) instanceof ValueTag v && v.value instanceof Number n ? n.doubleValue() : 0; }

    public String m_128461_(String key) { return tags.get(key) instanceof ValueTag v ? v.asString() : ""; }

    public boolean m_128471_(String key) { return m_128451_(key) != 0; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag getList(String key) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    public void m_128473_(String key) { tags.remove(key); }

    public boolean isEmpty() { return tags.isEmpty(); }

    public CompoundTag copyTag() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.copy())); return c; }

    public Tag copy() { return copyTag(); }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    /** Reads a tag body of the given type id in NBT's binary form. */
    public static Tag read(DataInput in, byte id) throws IOException {
        // Unlike the game's reader, this one keeps no byte count and no nesting depth limit, so
        // input of any size and depth is read.
        switch (id) {
            case 1: return new ValueTag(1, in.readByte());
            case 2: return new ValueTag(2, in.readShort());
            case 3: return new ValueTag(3, in.readInt());
            case 4: return new ValueTag(4, in.readLong());
            case 5: return new ValueTag(5, in.readFloat());
            case 6: return new ValueTag(6, in.readDouble());
            case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return new ValueTag(7, a); }
            case 8: return new ValueTag(8, in.readUTF());
            case 9: {
                byte type = in.readByte();
                ListTag l = new ListTag();
                for (int i = in.readInt(); i > 0; i--) l.add(read(in, type));
                return l;
            }
            case 10: {
                CompoundTag c = new CompoundTag();
                for (byte t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); c.tags.put(k, read(in, t)); }
                return c;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new ValueTag(11, a); }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new ValueTag(12, a); }
            // Id 0 lands here and throws, whereas the game reads it as an end tag.
            default: throw new IOException("Bad NBT type " + id);
        }
    }

    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    /**
     * Prints the map's own form, such as {a=b}, not the game's tag text form.
     */
    public String toString() { return tags.toString(); }
}
