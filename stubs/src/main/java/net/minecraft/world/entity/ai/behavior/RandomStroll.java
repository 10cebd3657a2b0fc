// Stand-in for Minecraft's RandomStroll: picks a walk target up to ten blocks away.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;

public class RandomStroll extends Behavior<PathfinderMob> {
    private final float speedModifier;

    public RandomStroll(float speedModifier) {
        super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
        this.speedModifier = speedModifier;
    }

    /**
     * Minecraft searches for a reachable land spot, which may lie at another height; this stub
     * takes any spot.
     */
    protected void m_6735_(ServerLevel level, PathfinderMob mob, long gameTime) {
        double x = mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10, z = mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10;
        mob.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(new net.minecraft.world.phys.Vec3(x, mob.m_20186_(), z), speedModifier, 0));
    }
}
