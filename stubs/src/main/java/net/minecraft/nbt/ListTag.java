// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }

    public void write(DataOutput out) throws IOException {
        out.writeByte(isEmpty() ? 0 : get(0).getId());
        out.writeInt(size());
        for (Tag t : this) t.write(out);
    }

    public Tag copy() { ListTag l = new ListTag(); for (Tag t : this) l.add(t.copy()); return l; }

    /**
     * A negative index throws here, while Minecraft's ListTag returns an empty compound for it.
     */
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    public int getInt(int i) { return i < size() && get(i) instanceof ValueTag v ? v.asInt() : 0; }
}
