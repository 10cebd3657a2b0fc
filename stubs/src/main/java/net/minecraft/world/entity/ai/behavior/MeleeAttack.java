// Stand-in for Minecraft's MeleeAttack: hits a visible attack target within reach, then cools down.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;

public class MeleeAttack extends Behavior<Mob> {
    private final int cooldownBetweenAttacks;

    public MeleeAttack(int cooldownBetweenAttacks) {
        super(ImmutableMap.of(MemoryModuleType.f_26371_, MemoryStatus.REGISTERED, MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT,
                MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
        this.cooldownBetweenAttacks = cooldownBetweenAttacks;
    }

    /**
     * Unlike this stub, Minecraft also refuses to start while the mob holds a usable projectile
     * weapon.
     */
    @SuppressWarnings("unchecked")
    protected boolean m_6114_(ServerLevel level, Mob mob) {
        LivingEntity target = (LivingEntity) mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        boolean visible = mob.m_6274_().m_21952_(MemoryModuleType.f_148205_).map(v -> ((NearestVisibleLivingEntities) v).m_186107_(target)).orElse(false) == Boolean.TRUE;
        return visible && mob.m_217066_(target);
    }

    /**
     * Unlike this stub, Minecraft also swings the main hand here.
     */
    protected void m_6735_(ServerLevel level, Mob mob, long gameTime) {
        LivingEntity target = (LivingEntity) mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        mob.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(target, true));
        mob.m_7327_(target);
        mob.m_6274_().m_21882_(MemoryModuleType.f_26373_, true, cooldownBetweenAttacks);
    }
}
