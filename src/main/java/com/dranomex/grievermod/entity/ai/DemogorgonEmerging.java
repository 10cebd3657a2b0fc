package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.registry.SoundRegistry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class DemogorgonEmerging extends Behavior<DemogorgonMonster> {
    public DemogorgonEmerging(int pDuration) {
        // Runs while f_217786_ is held and no walk target is set, for at most pDuration ticks.
        super(ImmutableMap.of(MemoryModuleType.f_217786_,
                MemoryStatus.VALUE_PRESENT,
                MemoryModuleType.f_26370_,
                MemoryStatus.VALUE_ABSENT), pDuration);
    }

    @Override
    protected boolean m_6737_(ServerLevel level, DemogorgonMonster entity, long gameTime) {
        return true;
    }

    @Override
    protected void m_6735_(ServerLevel level, DemogorgonMonster demogorgon, long gameTime) {
        demogorgon.m_20124_(Pose.EMERGING);
        demogorgon.m_5496_(SoundRegistry.PORTAL_CRAWL.get(), 5, 1);
    }

    @Override
    protected void m_6732_(ServerLevel level, DemogorgonMonster pEntity, long gameTime) {
        // Like DemogorgonDigging, the pose is reset only if it is still EMERGING.
        if (pEntity.m_217003_(Pose.EMERGING)) {
            pEntity.m_20124_(Pose.STANDING);
        }
    }
}
