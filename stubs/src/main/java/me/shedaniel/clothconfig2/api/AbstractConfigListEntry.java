// Stand-in for Cloth Config's config entry: an editable value with its bounds, default and save
// consumer.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

/**
 * A concrete class here, while Cloth Config's is abstract, so every built field becomes this one
 * type.
 */
public class AbstractConfigListEntry<T extends Comparable<T>> {
    private final Component fieldName;
    private final T defaultValue;
    private final T min;
    private final T max;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(Component fieldName, T value, T defaultValue, T min, T max, Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.saveConsumer = saveConsumer;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public Optional<Component> getError() {
        if (min != null && value.compareTo(min) < 0) return Optional.of(Component.m_237113_("Value too small! Min: " + min));
        if (max != null && value.compareTo(max) > 0) return Optional.of(Component.m_237113_("Value too large! Max: " + max));
        return Optional.empty();
    }

    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }
}
