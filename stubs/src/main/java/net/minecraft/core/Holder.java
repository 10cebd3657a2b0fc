// Stand-in for Minecraft's Holder: a value with its registry key.
package net.minecraft.core;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;

public class Holder<T> {
    private final ResourceKey<T> key;

    public Holder(ResourceKey<T> key) {
        this.key = key;
    }

    public boolean m_203425_(Predicate<ResourceKey<T>> predicate) {
        return predicate.test(key);
    }
}
