// Stand-in for Cloth Config's field builders.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/**
 * This one class is concrete and shared by every field type, while Cloth Config's FieldBuilder is
 * abstract.
 */
public class FieldBuilder<T extends Comparable<T>> {
    private final Component name;
    private final T value;
    private T defaultValue;
    private Consumer<T> saveConsumer;
    protected T min;
    protected T max;

    public FieldBuilder(Component name, T value) {
        this.name = name;
        this.value = value;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(name, value, defaultValue, min, max, saveConsumer);
    }
}
