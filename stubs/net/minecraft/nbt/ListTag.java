// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

/**
 * Holds only compound tags, unlike Minecraft's ListTag, which takes any tag type.
 */
public class ListTag extends java.util.ArrayList<CompoundTag> {
    public CompoundTag m_128728_(int i) { return get(i); }
    public ListTag m_6426_() { ListTag copy = new ListTag(); forEach(t -> copy.add(t.m_6426_())); return copy; }
}
