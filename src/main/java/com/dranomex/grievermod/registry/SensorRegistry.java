/*
 * Registers one brain sensor type under "demogorgon". SensorType stores only the factory, so each
 * brain that lists it gets its own DemogorgonEntitySensor. SENSORS must be attached to the mod bus
 * to take effect.
 */
package com.dranomex.grievermod.registry;

import com.dranomex.grievermod.entity.ai.DemogorgonEntitySensor;

import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SensorRegistry
{
    public static final DeferredRegister<SensorType<?>> SENSORS = DeferredRegister.create(ForgeRegistries.SENSOR_TYPES, "demogorgon");

    public static final RegistryObject<SensorType<DemogorgonEntitySensor>> DEMOGORGON_ENTITY_SENSOR = SENSORS.register("demogorgon_entity_sensor", () -> new SensorType<>(DemogorgonEntitySensor::new));
}
