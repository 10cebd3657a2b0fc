// Stand-in for Minecraft's Sensor: writes memories every scanRate ticks.
package net.minecraft.world.entity.ai.sensing;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public abstract class Sensor<E extends LivingEntity> {
    private final int scanRate;
    /**
     * The first scan runs at once here; Minecraft starts this countdown at a random offset.
     */
    private long timeToTick;

    public Sensor(int scanRate) {
        this.scanRate = scanRate;
    }

    public Sensor() {
        this(20);
    }

    public final void m_26806_(ServerLevel level, E entity) {
        if (--timeToTick <= 0) {
            timeToTick = scanRate;
            m_5578_(level, entity);
        }
    }

    protected abstract void m_5578_(ServerLevel level, E entity);

    public abstract Set<MemoryModuleType<?>> m_7163_();
}
