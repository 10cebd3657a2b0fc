// Stand-in for Forge's registries: ids to values and back.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final String name;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A repeated id silently replaces its value; Forge throws for a name registered twice.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        values.put(id, value);
        keys.put(value, id);
        return value;
    }

    public T getValue(ResourceLocation id) {
        return values.get(id);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }
}
