/*
 * Picks a look target for the monster from the f_148205_ memory that DemogorgonEntitySensor fills.
 * findTarget does the search, and both m_6114_ and m_6735_ call it, so the check and the store
 * each scan the visible set. m_6735_ wraps whatever it finds in an EntityTracker built with true
 * and stores it under f_26371_.
 */
package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

/**
 * Runs only while f_26371_ is absent. The nearest of the f_148205_ entities that the predicate
 * accepts and that stands within maxDistance becomes the look target.
 */
public class CustomSetEntityLookTarget extends Behavior<DemogorgonMonster> {
    /**
     * Decides which nearby entities may be looked at; only entities it accepts are candidates.
     */
    private final Predicate<LivingEntity> predicate;
    /**
     * Compared with the m_20270_ value from candidate to monster; the test is <=, so a candidate
     * at exactly maxDistance still counts.
     */
    private final float maxDistance;

    public CustomSetEntityLookTarget(Predicate<LivingEntity> predicate, float maxDistance) {
        super(ImmutableMap.of(MemoryModuleType.f_26371_, MemoryStatus.VALUE_ABSENT, MemoryModuleType.f_148205_, MemoryStatus.VALUE_PRESENT));
        this.predicate = predicate;
        this.maxDistance = maxDistance;
    }

    @Override
    protected boolean m_6114_(ServerLevel level, DemogorgonMonster monster) {
        // Only reports whether a target exists; m_6735_ runs the same search again rather than
        // reusing this result.
        return this.findTarget(monster).isPresent();
    }

    @Override
    protected void m_6735_(ServerLevel level, DemogorgonMonster monster, long gameTime) {
        this.findTarget(monster).ifPresent(target -> monster.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(target, true)));
    }

    private Optional<LivingEntity> findTarget(DemogorgonMonster monster) {
        // The distance test runs before the predicate, so the predicate only sees entities already
        // in range; an absent f_148205_ gives an empty Optional through flatMap.
        return monster.m_6274_().m_21952_(MemoryModuleType.f_148205_)
                .flatMap(visible -> visible.m_186116_(target -> target.m_20270_(monster) <= this.maxDistance && this.predicate.test(target)));
    }
}
