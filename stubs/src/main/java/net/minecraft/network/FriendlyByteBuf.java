// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

/** Packet bytes: written in one go, then read back in the same order. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    public FriendlyByteBuf() { in = null; }

    public FriendlyByteBuf(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }

    public byte[] array() { return bytes.toByteArray(); }

    public FriendlyByteBuf writeInt(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public int readInt() {
        try {
            return in.readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        try {
            // A boolean flag goes before the tag, whereas Minecraft writes a lone end-tag byte for
            // null and the tag itself otherwise.
            out.writeBoolean(tag != null);
            if (tag != null) NbtIo.write(tag, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public CompoundTag m_130260_() {
        try {
            // No size limit applies while reading, unlike Minecraft.
            return in.readBoolean() ? NbtIo.read(in) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
