/*
 * Turns the stored attack target into look and walk targets each time it runs. m_6735_ reads
 * f_26372_ with a bare get, which the VALUE_PRESENT requirement in the constructor backs; f_26370_
 * and f_26371_ need only be registered, since this behaviour writes or erases them itself.
 */
package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;

/**
 * Runs only while f_26372_ is present. A target that can be seen and hit where it stands needs no
 * walk target; any other is looked at and walked to at speedModifier.
 */
public class CustomSetWalkTargetFromAttackTargetIfTargetOutOfReach extends Behavior<DemogorgonMonster> {
    /**
     * Handed to every WalkTarget built in m_6735_ as its speed.
     */
    private final float speedModifier;

    public CustomSetWalkTargetFromAttackTargetIfTargetOutOfReach(float speedModifier) {
        super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.REGISTERED, MemoryModuleType.f_26371_, MemoryStatus.REGISTERED, MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
        this.speedModifier = speedModifier;
    }

    @Override
    protected void m_6735_(ServerLevel level, DemogorgonMonster monster, long gameTime) {
        LivingEntity target = monster.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        // Both checks must pass for the walk target to be erased; failing either one sets both
        // look and walk targets again.
        if (monster.m_142582_(target) && monster.m_217066_(target)) {
            monster.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        } else {
            monster.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(target, true));
            // The look tracker is built with true and the walk tracker with false, so the two
            // trackers differ only in that flag.
            monster.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(new EntityTracker(target, false), this.speedModifier, 0));
        }
    }
}
