// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.DoubleFieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.IntFieldBuilder;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public DoubleFieldBuilder startDoubleField(Component name, double value) {
        return new DoubleFieldBuilder(name, value);
    }

    public IntFieldBuilder startIntField(Component name, int value) {
        return new IntFieldBuilder(name, value);
    }

    /**
     * These are plain builders without bounds, while Cloth Config returns its own toggle and text
     * field builder types.
     */
    public FieldBuilder<Boolean> startBooleanToggle(Component name, boolean value) {
        return new FieldBuilder<>(name, value);
    }

    public FieldBuilder<String> startStrField(Component name, String value) {
        return new FieldBuilder<>(name, value);
    }
}
