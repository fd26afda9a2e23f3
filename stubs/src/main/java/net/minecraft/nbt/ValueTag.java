// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/** The stand-in's one tag for numbers, strings and arrays, keeping the NBT type id of its value. */
public final class ValueTag implements Tag {
    public final byte id;
    public final Object value;

    public ValueTag(int id, Object value) { this.id = (byte) id; this.value = value; }

    public byte getId() { return id; }

    public int asInt() { return value instanceof Number n ? n.intValue() : 0; }

    public String asString() { return value instanceof String s ? s : ""; }

    public void write(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte(((Number) value).byteValue());
            case 2 -> out.writeShort(((Number) value).shortValue());
            case 3 -> out.writeInt(((Number) value).intValue());
            case 4 -> out.writeLong(((Number) value).longValue());
            case 5 -> out.writeFloat(((Number) value).floatValue());
            case 6 -> out.writeDouble(((Number) value).doubleValue());
            case 7 -> { byte[] a = (byte[]) value; out.writeInt(a.length); out.write(a); }
            case 8 -> out.writeUTF((String) value);
            case 11 -> { int[] a = (int[]) value; out.writeInt(a.length); for (int v : a) out.writeInt(v); }
            default -> { long[] a = (long[]) value; out.writeInt(a.length); for (long v : a) out.writeLong(v); }
        }
    }

    /**
     * Array values are shared, not copied, unlike Minecraft's byte, int and long array tags, whose
     * copy clones the array.
     */
    public Tag copy() { return this; }

    public boolean equals(Object o) { return o instanceof ValueTag t && t.id == id && Objects.deepEquals(t.value, value); }

    public int hashCode() { return Objects.hash(id, value instanceof Number n ? n.doubleValue() : value); }

    public String toString() { return String.valueOf(value); }
}
