/*
 * Picks a target with a supplied finder function and stores it in f_217782_. m_6114_ accepts the
 * behavior only if the function returns an entity that passes canTargetEntity. m_6735_ then calls
 * the function again, stores whatever it returns, and calls m_21936_ on f_26326_.
 */
package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class SetDemogorgonRoarTarger<E extends DemogorgonMonster> extends Behavior<E> {
    private final Function<E, Optional<? extends LivingEntity>> targetFinderFunction;

    public SetDemogorgonRoarTarger(Function<E, Optional<? extends LivingEntity>> pTargetFinderFunction) {
        // No duration is passed, and entry needs f_217782_ and f_26372_ to hold no value while
        // f_26326_ is only required to be registered.
        super(
                ImmutableMap.of(
                        MemoryModuleType.f_217782_,
                        MemoryStatus.VALUE_ABSENT,
                        MemoryModuleType.f_26372_,
                        MemoryStatus.VALUE_ABSENT,
                        MemoryModuleType.f_26326_,
                        MemoryStatus.REGISTERED
                )
        );
        this.targetFinderFunction = pTargetFinderFunction;
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E owner) {
        // An empty Optional from the function, or a target rejected by canTargetEntity, keeps the
        // behavior from starting.
        return this.targetFinderFunction.apply(owner).filter(owner::canTargetEntity).isPresent();
    }

    @Override
    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        // The finder is applied afresh here rather than reusing the checked result, so an empty
        // second result leaves both memories unchanged.
        this.targetFinderFunction.apply(owner).ifPresent(target -> {
            owner.m_6274_().m_21879_(MemoryModuleType.f_217782_, target);
            owner.m_6274_().m_21936_(MemoryModuleType.f_26326_);
        });
    }
}
