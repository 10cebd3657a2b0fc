// Stand-in for Minecraft's SensorType: makes a new sensor for each brain.
package net.minecraft.world.entity.ai.sensing;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SensorType<U extends Sensor<?>> {
    /**
     * Only this one sensor type exists here.
     */
    public static final SensorType<PlayerSensor> f_26812_ = ForgeRegistries.SENSOR_TYPES.register(new ResourceLocation("nearest_players"), new SensorType<>(PlayerSensor::new));
    private final Supplier<U> factory;

    public SensorType(Supplier<U> factory) {
        this.factory = factory;
    }

    public U m_26827_() {
        return factory.get();
    }
}
