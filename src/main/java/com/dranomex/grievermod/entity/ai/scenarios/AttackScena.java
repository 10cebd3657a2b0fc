/*
 * Runs the timed attack phase of a DemogorgonMonster. run stores the entity list, the
 * visible-entity wrapper and the target in the brain memories, raises anger and sets
 * isAttackScene. tick is then driven once per game tick: it counts down the duration, picks speed
 * and pose from the target's distance, and tops up anger every 20 ticks. When the count runs out,
 * stop clears the memories and hands the monster to RunScena. If m_5448_ becomes null first, tick
 * drops the scene flags directly, and no run phase starts.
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

public class AttackScena {

    /**
     * The field is static, so one countdown serves every monster. run reloads it from the config.
     */
    private static int duration = Config.general.attackMaxDuration.get();

    public static void tick(DemogorgonMonster monster, int gameTime) {
        if (monster.isAttackScene){
            // The post-decrement reads before subtracting. With a config of 200, tick chases for
            // 200 ticks and calls stop on the 201st.
            if (duration-- <= 0){
                stop(monster);
                return;
            }
            if (monster.m_5448_() != null){
                // Farther than 7 from the target, or with the block three above m_20097_ not being
                // f_50016_, the monster uses the normal config speed and CROUCHING. Otherwise it
                // switches to speedNearTarget and SPIN_ATTACK.
                if (monster.m_5448_().m_20270_(monster) > 7 || !monster.m_9236_().m_8055_(monster.m_20097_().m_7494_().m_7494_().m_7494_()).m_60713_(Blocks.f_50016_)){
                    monster.m_21051_(Attributes.f_22279_).m_22100_(Config.general.speed.get());
                    monster.m_20124_(Pose.CROUCHING);
                } else {
                    monster.m_21051_(Attributes.f_22279_).m_22100_(Config.general.speedNearTarget.get());
                    monster.m_20124_(Pose.SPIN_ATTACK);
                }
            }
            if (monster.m_5448_() != null){
                // Anger rises by the ANGRY threshold plus 50, at most once per 20 game ticks.
                if (gameTime % 20 == 0) monster.increaseAngerAt(monster.m_5448_(), AngerLevel.ANGRY.m_219226_() + 50, false);
            } else {
                // Losing the target ends the scene here without calling stop, so the memories stay
                // set and RunScena is not started.
                monster.isAttackScene = false;
                monster.isActiveScene = false;
            }
        }
    }

    public static void run(DemogorgonMonster monster, Brain<DemogorgonMonster> brain, LivingEntity entity, List<LivingEntity> livingEntities) {
        // Resetting the countdown before the flag is set gives each attack a full duration.
        duration = Config.general.attackMaxDuration.get();
        monster.isAttackScene = true;
        brain.m_21879_(MemoryModuleType.f_148204_, livingEntities);
        brain.m_21879_(MemoryModuleType.f_148205_, new NearestVisibleLivingEntities(monster, livingEntities));
        brain.m_21879_(MemoryModuleType.f_26372_, entity);
        monster.increaseAngerAt(entity, AngerLevel.ANGRY.m_219226_() + 50, false);
        monster.setAttackTarget(entity);
    }

    /**
     * Ends the attack and always chains into RunScena.run, which starts the run scene.
     */
    public static void stop(DemogorgonMonster monster) {
        monster.isAttackScene = false;
        monster.isActiveScene = false;
        // Cleared while m_5448_ still reads the target from the memory erased below.
        monster.clearAnger(monster.m_5448_());
        monster.m_6274_().m_21936_(MemoryModuleType.f_148204_);
        monster.m_6274_().m_21936_(MemoryModuleType.f_148205_);
        monster.m_6274_().m_21936_(MemoryModuleType.f_26372_);
        monster.m_20124_(Pose.CROUCHING);
        RunScena.run(monster);
    }

}
