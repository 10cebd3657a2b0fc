/*
 * Runs an attack phase that has no time limit and ends in two steps. run sets the scene flags,
 * stores the brain memories, raises anger and sets the attack target. tick chases in the same way
 * as AttackScena but raises anger on every tick. stop only sets the static isRun, clears anger and
 * the memories, and sets STANDING. A later tick then finishes the handoff to RunScena once
 * ENTITY_ATTACK_TARGET.isAttack() is false.
 */
package com.dranomex.grievermod.entity.ai.scenarios;

import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraft.world.entity.monster.warden.AngerLevel;
import net.minecraft.world.level.block.Blocks;

public class FalseAttackScena {

    /**
     * Static, so the value is shared by every monster. stop sets it and tick consumes it.
     */
    private static boolean isRun = false;
    public static void tick(DemogorgonMonster monster){
        if (monster.isFalseAttackScene){
            if (monster.m_5448_() != null){
                if (monster.m_5448_().m_20270_(monster) > 7 || !monster.m_9236_().m_8055_(monster.m_20097_().m_7494_().m_7494_().m_7494_()).m_60713_(Blocks.f_50016_)){
                    monster.m_21051_(Attributes.f_22279_).m_22100_(Config.general.speed.get());
                    monster.m_20124_(Pose.CROUCHING);
                } else {
                    monster.m_21051_(Attributes.f_22279_).m_22100_(Config.general.speedNearTarget.get());
                    monster.m_20124_(Pose.SPIN_ATTACK);
                }
            }
            // Unlike AttackScena, anger is raised on every tick while a target exists.
            if (monster.m_5448_() != null) monster.increaseAngerAt(monster.m_5448_(), AngerLevel.ANGRY.m_219226_() + 50, false);
            // The scene stays active until stop has run and the attack has also ended. Either
            // condition alone keeps the chase going.
            if (isRun && !monster.ENTITY_ATTACK_TARGET.isAttack()){
                isRun = false;
                monster.increaseAngerAt(monster.m_5448_(), 0, false);
                monster.isFalseAttackScene = false;
                RunScena.run(monster);
            }
        }
    }

    public static void run(DemogorgonMonster monster, Brain<DemogorgonMonster> brain, LivingEntity entity, List<LivingEntity> livingEntities) {
        // A stop() outside this scene, as a near-lethal hit calls it, must not end this one early.
        isRun = false;
        monster.isFalseAttackScene = true;
        monster.isActiveScene = true;
        brain.m_21879_(MemoryModuleType.f_148204_, livingEntities);
        brain.m_21879_(MemoryModuleType.f_148205_, new NearestVisibleLivingEntities(monster, livingEntities));
        brain.m_21879_(MemoryModuleType.f_26372_, entity);
        monster.increaseAngerAt(entity, AngerLevel.ANGRY.m_219226_() + 50, false);
        monster.setAttackTarget(entity);
    }

    /**
     * Leaves isFalseAttackScene set, so tick can still see the scene and perform the handoff.
     */
    public static void stop(DemogorgonMonster monster, LivingEntity entity) {
        isRun = true;
        monster.clearAnger(monster.m_5448_());
        monster.m_6274_().m_21936_(MemoryModuleType.f_148204_);
        monster.m_6274_().m_21936_(MemoryModuleType.f_148205_);
        monster.m_6274_().m_21936_(MemoryModuleType.f_26372_);
        monster.m_20124_(Pose.STANDING);
    }
}
