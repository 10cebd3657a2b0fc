/*
 * Runs a timed brain behavior that puts the monster into the DIGGING pose or, when m_20096_ is
 * false, ends at once. Starting and ending share one path: the else branch of m_6735_ calls
 * m_6732_ directly, so both branches finish with the same cleanup. That cleanup sets the dig
 * cooldown through DemogorgonAi, restores STANDING only if DIGGING is still set, and stores
 * f_217786_ for DemogorgonAi.EMERGE_DURATION.
 */
package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class DemogorgonDigging<E extends DemogorgonMonster> extends Behavior<E> {
    public DemogorgonDigging(int pDuration) {
        // The behavior is eligible only while both f_26372_ and f_26370_ hold no value, and
        // pDuration is passed to Behavior as its run length.
        super(ImmutableMap.of(MemoryModuleType.f_26372_,
                MemoryStatus.VALUE_ABSENT,
                MemoryModuleType.f_26370_,
                MemoryStatus.VALUE_ABSENT), pDuration);
    }

    @Override
    protected boolean m_6737_(ServerLevel level, E entity, long gameTime) {
        return true;
    }

    @Override
    protected void m_6735_(ServerLevel level, E demogorgon, long gameTime) {
        if (demogorgon.m_20096_()) {
            demogorgon.m_5616_(90);
            demogorgon.m_5618_(90);
            demogorgon.m_20124_(Pose.DIGGING);
            demogorgon.m_5496_(SoundEvents.f_215780_, 5, 1);
        } else {
            demogorgon.m_5496_(SoundEvents.f_215775_, 5, 1);
            // Calling the ending method here applies the cooldown and the f_217786_ entry even
            // though the DIGGING pose was never set, so a failed start counts like a finished dig.
            this.m_6732_(level, demogorgon, gameTime);
        }
    }
    @Override
    protected void m_6732_(ServerLevel level, E pEntity, long gameTime) {
        DemogorgonAi.setDigCooldown(pEntity);
        if (pEntity.m_217003_(Pose.DIGGING)) {
            pEntity.m_20124_(Pose.STANDING);
        }
        pEntity.m_6274_().m_21882_(MemoryModuleType.f_217786_, Unit.INSTANCE, DemogorgonAi.EMERGE_DURATION);
        pEntity.m_6274_();
    }
}
