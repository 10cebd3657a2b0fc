/*
 * Keeps f_26371_ in step with the roar and disturbance memories while the monster has nothing to
 * attack. Each run reads f_217782_ and f_217783_ and then either overwrites or erases f_26371_, so
 * a look target left by other code never survives a run of this behaviour.
 */
package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

/**
 * Runs only while f_26372_ is absent, since the fight activity picks its own look target. The roar
 * target comes before the disturbance location that DemogorgonAi.setDisturbanceLocation stores;
 * with neither, f_26371_ is erased.
 */
public class SetDemogorgonWardenLookTarget extends Behavior<DemogorgonMonster> {
    public SetDemogorgonWardenLookTarget() {
        super(ImmutableMap.of(MemoryModuleType.f_26371_, MemoryStatus.REGISTERED, MemoryModuleType.f_26372_, MemoryStatus.VALUE_ABSENT));
    }

    @Override
    protected void m_6735_(ServerLevel level, DemogorgonMonster monster, long gameTime) {
        Optional<LivingEntity> roarTarget = monster.m_6274_().m_21952_(MemoryModuleType.f_217782_);
        Optional<BlockPos> disturbance = monster.m_6274_().m_21952_(MemoryModuleType.f_217783_);
        // The roar target is followed through an EntityTracker, whereas the disturbance is a fixed
        // BlockPosTracker at the stored block.
        if (roarTarget.isPresent()) {
            monster.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(roarTarget.get(), true));
        } else if (disturbance.isPresent()) {
            monster.m_6274_().m_21879_(MemoryModuleType.f_26371_, new BlockPosTracker(disturbance.get()));
        } else {
            // Erased rather than kept, so a target from an earlier run doesn't linger once both
            // memories are empty.
            monster.m_6274_().m_21936_(MemoryModuleType.f_26371_);
        }
    }
}
