// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean m_128441_(String key) { return values.containsKey(key); }
    /**
     * Only types 9 and 10 can match here; Minecraft matches any tag type id, and 99 for any
     * number.
     */
    public boolean m_128425_(String key, int type) { return values.get(key) instanceof ListTag ? type == 9 : type == 10 && values.get(key) instanceof CompoundTag; }
    public boolean m_128456_() { return values.isEmpty(); }
    public void m_128473_(String key) { values.remove(key); }
    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * The type argument is ignored; Minecraft gives an empty list when the element type does not
     * match.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public void m_128365_(String key, Object tag) { values.put(key, tag); }
    public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v instanceof ListTag l ? l.m_6426_() : v)); return copy; }
    public boolean equals(Object o) { return o instanceof CompoundTag t && values.equals(t.values); }
    public int hashCode() { return values.hashCode(); }
}
