// Stand-in for Minecraft's CompoundTag: named values, nested compounds among them (type 10).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public byte m_7060_() {
        return 10;
    }

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    public Tag m_128423_(String key) {
        // Numbers are stored bare, so this is null and m_128425_ false for them, unlike Minecraft,
        // which stores them as numeric tags.
        return values.get(key) instanceof Tag tag ? tag : null;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        return values.get(key) instanceof Tag tag && tag.m_7060_() == type;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    public String toString() {
        return values.toString();
    }
}
