// Stand-in for Minecraft's Behavior: entry conditions on memories, a duration, start, tick, stop.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public abstract class Behavior<E extends LivingEntity> {
    protected final Map<MemoryModuleType<?>, MemoryStatus> f_22523_;
    private final int minDuration;
    private final int maxDuration;
    private Status status = Status.STOPPED;
    private long endTimestamp;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) {
        this(entryCondition, 60);
    }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int duration) {
        this(entryCondition, duration, duration);
    }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int minDuration, int maxDuration) {
        this.f_22523_ = entryCondition;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }

    public Status m_22536_() {
        return status;
    }

    public final boolean m_22554_(ServerLevel level, E owner, long gameTime) {
        for (Map.Entry<MemoryModuleType<?>, MemoryStatus> entry : f_22523_.entrySet()) {
            if (!owner.m_6274_().m_21876_(entry.getKey(), entry.getValue())) return false;
        }
        if (!m_6114_(level, owner)) return false;
        status = Status.RUNNING;
        // The run length is drawn from the owner's random source here, whereas Minecraft draws it
        // from the level's random source.
        endTimestamp = gameTime + minDuration + owner.m_217043_().m_188503_(maxDuration + 1 - minDuration);
        m_6735_(level, owner, gameTime);
        return true;
    }

    public final void m_22558_(ServerLevel level, E owner, long gameTime) {
        if (!m_7773_(gameTime) && m_6737_(level, owner, gameTime)) {
            m_6725_(level, owner, gameTime);
        } else {
            m_22562_(level, owner, gameTime);
        }
    }

    public final void m_22562_(ServerLevel level, E owner, long gameTime) {
        status = Status.STOPPED;
        m_6732_(level, owner, gameTime);
    }

    protected boolean m_6114_(ServerLevel level, E owner) {
        return true;
    }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
    }

    protected void m_6725_(ServerLevel level, E owner, long gameTime) {
    }

    protected void m_6732_(ServerLevel level, E owner, long gameTime) {
    }

    protected boolean m_6737_(ServerLevel level, E owner, long gameTime) {
        return false;
    }

    protected boolean m_7773_(long gameTime) {
        return gameTime > endTimestamp;
    }

    public enum Status {
        STOPPED, RUNNING
    }
}
