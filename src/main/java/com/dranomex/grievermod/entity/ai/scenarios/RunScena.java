/*
 * Makes the monster run away after an attack. run sets first, clears anger and leaves isRunScene
 * as the only scene flag set. tick keeps the other flags off, clears the target memories every 10
 * ticks once no attack is under way, and steers away from the static lastTarget. On the first
 * qualifying tick it applies effect f_19596_ and saves the old walk target. stop either removes
 * the monster, when isDisspawn is set, or restores its pose, flags and saved walk target.
 */
package com.dranomex.grievermod.entity.ai.scenarios;

import com.google.common.collect.ImmutableList;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.events.SpawnEntityEvent;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.phys.Vec3;

public class RunScena {
    /**
     * 120 ticks, six seconds at the game's 20 ticks per second.
     */
    public static final int DURATION = 20 * 6;
    /**
     * Static and shared by every monster. run sets it, and tick clears it after applying the
     * effect and walk target once.
     */
    public static boolean first = false;
    /**
     * Written only in the first branch of tick, and read back by stop.
     */
    public static WalkTarget lastWalkTarget = null;
    public static void tick(DemogorgonMonster monster){
        if (monster.isRunScene){
            // Clearing these flags on every tick keeps the other scenes' tick methods idle during
            // the run.
            monster.isAttackScene = false;
            monster.isRoarScene = false;
            monster.isFalseAttackScene = false;
            monster.isPortalScene = false;

            // f_19797_ is checked modulo 10, so the memory check happens every tenth tick.
            if (monster.f_19797_ % 10 == 0){
                if (monster.m_6274_().m_21952_(MemoryModuleType.f_26372_).isPresent() && !monster.ENTITY_ATTACK_TARGET.isAttack()){
                    System.out.println("clear");
                    monster.m_6274_().m_21936_(MemoryModuleType.f_148204_);
                    monster.m_6274_().m_21936_(MemoryModuleType.f_148205_);
                    monster.m_6274_().m_21936_(MemoryModuleType.f_26372_);
                }
            }


            Vec3 mobPos = monster.m_20182_();
            if (DemogorgonMonster.lastTarget != null){
                Vec3 attackerPos = DemogorgonMonster.lastTarget.m_20182_();
                double distanceX = mobPos.f_82479_ - attackerPos.f_82479_;
                double distanceZ = mobPos.f_82481_ - attackerPos.f_82481_;
                // The angle is that of the vector from the target to the monster. Example: with
                // the monster at x=10, z=0 and the target at the origin, the angle is 0, and the
                // run point is x=50, z=0, 40 blocks farther away.
                double angle = Math.atan2(distanceZ, distanceX);
                double newX = mobPos.f_82479_ + Math.cos(angle) * 40;
                double newZ = mobPos.f_82481_ + Math.sin(angle) * 40;
                monster.m_6274_().m_21926_(ImmutableList.of(Activity.f_37984_));
                monster.m_20124_(Pose.DYING);
                // When lastTarget is null, first stays true, and the effect and walk target apply
                // on a later tick once lastTarget is set.
                if (first){
                    monster.m_7292_(new MobEffectInstance(MobEffects.f_19596_, RunScena.DURATION, 7, false, false));
                    lastWalkTarget = monster.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null);
                    // The speed is 1.5 times the config speed, so 0.3 gives 0.45.
                    monster.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(new Vec3(newX, mobPos.f_82480_, newZ), (float) (Config.general.speed.get() * 1.5), 1));
                    first = false;
                }
            }

        }
    }


    public static void run(DemogorgonMonster monster) {
        first = true;
        monster.isActiveScene = true;
        if (monster.m_5448_() != null){
            monster.clearAnger(monster.m_5448_());
        }
        monster.isRunScene = true;
        monster.isAttackScene = false;
        monster.isRoarScene = false;
        monster.isFalseAttackScene = false;
        monster.isPortalScene = false;
    }

    public static void stop(DemogorgonMonster monster) {
        // When isDisspawn is set, stop resets SpawnEntityEvent's isSpawned and tick and calls
        // m_146870_. The flags and walk target are left unchanged.
        if (Config.general.isDisspawn.get()){
            SpawnEntityEvent.isSpawned = false;
            SpawnEntityEvent.tick = 0;
            monster.m_146870_();
        } else {
            monster.m_20124_(Pose.CROUCHING);
            monster.isRunScene = false;
            monster.isActiveScene = false;
            // lastWalkTarget is null either when none was saved or when the monster had no walk
            // target at that moment. In both cases the current one is kept.
            if (lastWalkTarget != null){
                monster.m_6274_().m_21879_(MemoryModuleType.f_26370_, lastWalkTarget);
            }
        }
    }
}
