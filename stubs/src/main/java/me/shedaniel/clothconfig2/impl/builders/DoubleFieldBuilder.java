// Stand-in for Cloth Config's DoubleFieldBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import net.minecraft.network.chat.Component;

public class DoubleFieldBuilder extends FieldBuilder<Double> {
    public DoubleFieldBuilder(Component name, double value) {
        super(name, value);
    }

    public DoubleFieldBuilder setMin(double min) {
        this.min = min;
        return this;
    }

    public DoubleFieldBuilder setMax(double max) {
        this.max = max;
        return this;
    }
}
