/*
 * Runs the roar phase that comes before an attack. run stores the target memories and raises
 * anger, applies effect f_19597_ for 73 ticks, turns the monster, sets CROAKING and saves its
 * arguments in static fields. stop restores STANDING and uses those saved values to start
 * FalseAttackScena or AttackScena. tick plays four scream sounds on the monster's soundTick
 * counter.
 */
package com.dranomex.grievermod.entity.ai.scenarios;

import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.registry.SoundRegistry;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraft.world.entity.monster.warden.AngerLevel;

public class RoarScena {

    /**
     * Used as the length in ticks of the effect applied by run.
     */
    public static final int DURATION = 73;
    /**
     * These three static fields hold only the latest run's arguments for all monsters, and stop
     * reads them.
     */
    private static boolean isFalseAttack;
    private static LivingEntity livingEntity;
    private static List<LivingEntity> livingEntityPlayers;

    public static void tick(DemogorgonMonster monster) {
        // The nonzero soundTick keeps the sequence running after isRoarScene is cleared, so a
        // started scream sequence finishes.
        if (monster.isRoarScene || monster.soundTick != 0){
            // The post-increment reads before adding: the counter goes 0 to 1 on the first tick,
            // and SCREAM1 plays on the second. SCREAM2, SCREAM3 and SCREAM4 play as the counter
            // reaches 60, 100 and 200. The reset to 0 then stops the sequence, unless isRoarScene
            // is still set, in which case it repeats.
            if (monster.soundTick++ == 1){
                monster.m_5496_(SoundRegistry.SCREAM1.get(), 3, 1);
            } else if (monster.soundTick == 60){
                monster.m_5496_(SoundRegistry.SCREAM2.get(), 0.5f, 1);
            } else if (monster.soundTick == 100){
                monster.m_5496_(SoundRegistry.SCREAM3.get(), 3, 1);
            } else if (monster.soundTick == 200){
                monster.m_5496_(SoundRegistry.SCREAM4.get(), 3, 1);
                monster.soundTick = 0;
            }
        }
    }

    public static void run(DemogorgonMonster monster, LivingEntity entity, List<LivingEntity> livingEntities, boolean isBelow275) {
        monster.m_6274_().m_21879_(MemoryModuleType.f_148204_, livingEntities);
        monster.m_6274_().m_21879_(MemoryModuleType.f_148205_, new NearestVisibleLivingEntities(monster, livingEntities));
        monster.m_6274_().m_21879_(MemoryModuleType.f_26372_, entity);
        monster.increaseAngerAt(entity, AngerLevel.ANGRY.m_219226_() + 50, false);
        monster.setAttackTarget(entity);
        // Amplifier 10 with both boolean flags false.
        monster.m_7292_(new MobEffectInstance(MobEffects.f_19597_, RoarScena.DURATION, 10, false, false));
        monster.m_21391_(entity, 0, 0);
        // Keeps the position but adds 0.01 to x. The first angle is the target's m_146908_ minus
        // 180, and the second is 90.
        monster.m_7678_(monster.m_20182_().f_82479_ + 0.01, monster.m_20182_().f_82480_, monster.m_20182_().f_82481_, entity.m_146908_() - 180, 90);
        monster.m_20124_(Pose.CROAKING);
        livingEntity = entity;
        livingEntityPlayers = livingEntities;
        // true sends stop to FalseAttackScena, and false sends it to AttackScena.
        isFalseAttack = isBelow275;
        monster.isRoarScene = true;
        monster.isActiveScene = true;
    }

    public static void stop(DemogorgonMonster monster) {
        monster.m_20124_(Pose.STANDING);
        monster.isRoarScene = false;
        monster.isActiveScene = false;
        if (isFalseAttack){
            FalseAttackScena.run(monster, monster.m_6274_(), livingEntity, livingEntityPlayers);
        } else {
            AttackScena.run(monster, monster.m_6274_(), livingEntity, livingEntityPlayers);
        }

    }
}
