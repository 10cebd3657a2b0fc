package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.registry.SoundRegistry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class DemogorgonRoar extends Behavior<DemogorgonMonster> {
    public DemogorgonRoar() {
        // Runs while f_217782_ is held and f_26372_ is absent, for DemogorgonAi.ROAR_DURATION ticks.
        super(ImmutableMap.of(MemoryModuleType.f_217782_,
                MemoryStatus.VALUE_PRESENT,
                MemoryModuleType.f_26372_,
                MemoryStatus.VALUE_ABSENT), DemogorgonAi.ROAR_DURATION);
    }

    @Override
    protected boolean m_6737_(ServerLevel level, DemogorgonMonster entity, long gameTime) {
        return true;
    }

    @Override
    protected void m_6735_(ServerLevel level, DemogorgonMonster demogorgon, long gameTime) {
        // Turns to the roar target before taking the ROARING pose.
        demogorgon.m_6274_().m_21952_(MemoryModuleType.f_217782_).ifPresent(target -> demogorgon.m_21391_(target, 360, 90));
        demogorgon.m_20124_(Pose.ROARING);
        demogorgon.m_5496_(SoundRegistry.SCREAMING.get(), 3, 1);
    }

    @Override
    protected void m_6732_(ServerLevel level, DemogorgonMonster demogorgon, long gameTime) {
        if (demogorgon.m_217003_(Pose.ROARING)) {
            demogorgon.m_20124_(Pose.STANDING);
        }
        // The roar target becomes the attack target, and the roar memory is dropped.
        demogorgon.m_6274_().m_21952_(MemoryModuleType.f_217782_).ifPresent(demogorgon::setAttackTarget);
        demogorgon.m_6274_().m_21936_(MemoryModuleType.f_217782_);
    }
}
