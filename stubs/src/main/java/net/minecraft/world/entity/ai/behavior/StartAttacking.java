// Stand-in for Minecraft's StartAttacking, for its static setAttackTarget.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class StartAttacking {
    public static <E extends Mob> void m_24213_(E mob, LivingEntity target) {
        mob.m_6274_().m_21879_(MemoryModuleType.f_26372_, target);
        mob.m_6274_().m_21936_(MemoryModuleType.f_26326_);
    }
}
