// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;

/**
 * Reads and writes a compound root tag; the root's name is read and dropped, and is written empty.
 */
public class NbtIo {
    public static CompoundTag readCompressed(InputStream in) throws IOException {
        return read(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
    }

    public static CompoundTag read(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (CompoundTag) CompoundTag.read(in, id);
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }
}
