// Stand-in for Cloth Config's IntFieldBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import net.minecraft.network.chat.Component;

public class IntFieldBuilder extends FieldBuilder<Integer> {
    public IntFieldBuilder(Component name, int value) {
        super(name, value);
    }

    public IntFieldBuilder setMin(int min) {
        this.min = min;
        return this;
    }

    public IntFieldBuilder setMax(int max) {
        this.max = max;
        return this;
    }
}
