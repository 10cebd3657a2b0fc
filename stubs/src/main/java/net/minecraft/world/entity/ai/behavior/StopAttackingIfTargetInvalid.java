// Stand-in for Minecraft's StopAttackingIfTargetInvalid: drops an attack target that is gone, can no
// longer be attacked or that the predicate rejects, and tells the callback.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class StopAttackingIfTargetInvalid<E extends Mob> extends Behavior<E> {
    private final Predicate<LivingEntity> stopAttackingWhen;
    private final BiConsumer<E, LivingEntity> onTargetErased;

    /**
     * This stub ignores the last argument; Minecraft uses it to drop a target the mob has failed
     * to reach for too long.
     */
    public StopAttackingIfTargetInvalid(Predicate<LivingEntity> stopAttackingWhen, BiConsumer<E, LivingEntity> onTargetErased, boolean canGrowTiredOfTryingToReachTarget) {
        super(ImmutableMap.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT, MemoryModuleType.f_26326_, MemoryStatus.REGISTERED));
        this.stopAttackingWhen = stopAttackingWhen;
        this.onTargetErased = onTargetErased;
    }

    protected void m_6735_(ServerLevel level, E mob, long gameTime) {
        LivingEntity target = (LivingEntity) mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        if (!mob.m_6779_(target) || stopAttackingWhen.test(target) || target.f_19853_ != mob.f_19853_) {
            mob.m_6274_().m_21936_(MemoryModuleType.f_26372_);
            onTargetErased.accept(mob, target);
        }
    }
}
