// Stand-in for Minecraft's SynchedEntityData: per-class ids, values that are set on the server and
// copied to the client's copy of the entity when they change.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new TreeMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /**
     * A class's ids follow the last id taken by the class or its nearest superclass that has one.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> type, EntityDataSerializer<T> serializer) {
        // No cap here; Minecraft throws once an id passes 254.
        int id = 0;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (LAST_ID.containsKey(c)) {
                id = LAST_ID.get(c) + 1;
                break;
            }
        }
        LAST_ID.put(type, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
        items.put(accessor.id(), new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return ((DataItem<T>) items.get(accessor.id())).value;
    }

    @SuppressWarnings("unchecked")
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = (DataItem<T>) items.get(accessor.id());
        if (!Objects.equals(item.value, value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(accessor);
        }
    }

    /**
     * The values changed since the last call, or all of them.
     */
    public List<DataItem<?>> pack(boolean all) {
        // Always a list, possibly empty; Minecraft's dirty pack gives null when nothing changed.
        List<DataItem<?>> packed = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (all || item.dirty) packed.add(new DataItem<>(item));
            // Clears every flag, even when all is true; Minecraft's full snapshot leaves dirty
            // flags set.
            item.dirty = false;
        }
        return packed;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void assignValues(List<DataItem<?>> values) {
        for (DataItem<?> value : values) {
            ((DataItem) items.get(value.accessor.id())).value = value.value;
            entity.m_7350_(value.accessor);
        }
    }

    public static class DataItem<T> {
        private final EntityDataAccessor<T> accessor;
        private T value;
        private boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }

        DataItem(DataItem<T> item) {
            this(item.accessor, item.value);
        }
    }
}
