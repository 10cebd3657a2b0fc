/*
 * Builds and steers the Demogorgon's brain. makeBrain creates a Brain from MEMORY_TYPES and
 * SENSOR_TYPES using the given Dynamic, and registers core, idle and fight behaviors. It then
 * hands the core activity to m_21930_ and idle to m_21944_ before calling m_21962_. updateActivity
 * passes six activities in a fixed order to m_21926_. The fight behaviors, onTargetInvalid and
 * setDisturbanceLocation all refresh a dig cooldown memory that the digging activity requires to
 * be absent. setDisturbanceLocation also writes the location memory the investigate activity is
 * tied to.
 */
package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Dynamic;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.registry.SensorRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BlockPosTracker;
import net.minecraft.world.entity.ai.behavior.DoNothing;
import net.minecraft.world.entity.ai.behavior.GoToTargetLocation;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.behavior.MeleeAttack;
import net.minecraft.world.entity.ai.behavior.MoveToTargetSink;
import net.minecraft.world.entity.ai.behavior.RandomStroll;
import net.minecraft.world.entity.ai.behavior.RunOne;
import net.minecraft.world.entity.ai.behavior.StopAttackingIfTargetInvalid;
import net.minecraft.world.entity.ai.behavior.Swim;
import net.minecraft.world.entity.ai.behavior.warden.ForceUnmount;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

public class DemogorgonAi {
    private static final float SPEED_MULTIPLIER_WHEN_IDLING = 0.5F;
    private static final float SPEED_MULTIPLIER_WHEN_INVESTIGATING = 0.7F;
    private static final float SPEED_MULTIPLIER_WHEN_FIGHTING = 1.2F;
    /**
     * Read from the config once, when this class is initialised; later config changes do not reach
     * it.
     */
    private static final int MELEE_ATTACK_COOLDOWN = Config.general.attackSpeed.get();
    /**
     * Durations are seconds times 20 ticks, turned into int by Mth.m_14167_: 7.5*20 = 150, 6.68*20
     * = 133.6 and 4.2*20 = 84.
     */
    private static final int DIGGING_DURATION = Mth.m_14167_(7.5F * 20.0F);
    public static final int EMERGE_DURATION = Mth.m_14167_(6.68F * 20.0F);
    public static final int ROAR_DURATION = Mth.m_14167_(4.2F * 20.0F);
    /**
     * Expiry in ticks for the dig cooldown memory written by setDigCooldown; 1200 ticks is 60
     * seconds.
     */
    public static final int DIGGING_COOLDOWN = 1200;
    private static final int DISTURBANCE_LOCATION_EXPIRY_TIME = 100;
    /**
     * One vanilla sensor type plus the mod's registered Demogorgon sensor.
     */
    private static final List<SensorType<? extends Sensor<? super DemogorgonMonster>>> SENSOR_TYPES = List.of(SensorType.f_26812_, SensorRegistry.DEMOGORGON_ENTITY_SENSOR.get());
    private static final List<MemoryModuleType<?>> MEMORY_TYPES = List.of(
            MemoryModuleType.f_148204_,
            MemoryModuleType.f_148205_,
            MemoryModuleType.f_26368_,
            MemoryModuleType.f_148206_,
            MemoryModuleType.f_26333_,
            MemoryModuleType.f_26371_,
            MemoryModuleType.f_26370_,
            MemoryModuleType.f_26326_,
            MemoryModuleType.f_26377_,
            MemoryModuleType.f_26372_,
            MemoryModuleType.f_26373_,
            MemoryModuleType.f_148194_,
            MemoryModuleType.f_217782_,
            MemoryModuleType.f_217783_,
            MemoryModuleType.f_217784_,
            MemoryModuleType.f_217785_,
            MemoryModuleType.f_217786_,
            MemoryModuleType.f_217769_,
            MemoryModuleType.f_217770_,
            MemoryModuleType.f_217771_,
            MemoryModuleType.f_217772_,
            MemoryModuleType.f_217773_,
            MemoryModuleType.f_217774_,
            MemoryModuleType.f_217775_,
            MemoryModuleType.f_217776_,
            MemoryModuleType.f_217777_
    );


    public static void updateActivity(DemogorgonMonster warden) {
        // The list keeps the order of the activities that the emerge, digging, roar, fight,
        // investigate and idle init methods register under.
        warden.m_6274_().m_21926_(ImmutableList.of(Activity.f_219852_, Activity.f_219853_, Activity.f_219851_, Activity.f_37988_, Activity.f_219850_, Activity.f_37979_));
    }

    public static Brain<?> makeBrain(DemogorgonMonster warden, Dynamic<?> dynamic) {
        Brain.Provider<DemogorgonMonster> provider = Brain.m_21923_(MEMORY_TYPES, SENSOR_TYPES);
        Brain<DemogorgonMonster> brain = provider.m_22073_(dynamic);
        initCoreActivity(brain);
        initIdleActivity(brain);
        initFightActivity(warden, brain);
        brain.m_21930_(ImmutableSet.of(Activity.f_37978_));
        brain.m_21944_(Activity.f_37979_);
        brain.m_21962_();
        return brain;
    }


    private static void initCoreActivity(Brain<DemogorgonMonster> brain) {
        brain.m_21891_(
                Activity.f_37978_, 0, ImmutableList.of(new Swim(0.8F), new SetDemogorgonWardenLookTarget(), new LookAtTargetSink(45, 90), new MoveToTargetSink())
        );
    }




    private static void initEmergeActivity(Brain<DemogorgonMonster> brain) {
        brain.m_21895_(Activity.f_219852_, 5, ImmutableList.of(new DemogorgonEmerging(EMERGE_DURATION)), MemoryModuleType.f_217786_);
    }

    private static void initDiggingActivity(Brain<DemogorgonMonster> brain) {
        // Entered only when both f_217782_ and f_217770_ are absent. Since f_217770_ is the dig
        // cooldown memory, each setDigCooldown call holds digging off for up to 1200 ticks.
        // ForceUnmount is at priority 0, ahead of DemogorgonDigging at 1.
        brain.m_21903_(
                Activity.f_219853_,
                ImmutableList.of(
                        Pair.of(0, new ForceUnmount()),
                        Pair.of(1, new DemogorgonDigging<DemogorgonMonster>(DIGGING_DURATION))
                ),
                ImmutableSet.of(
                        Pair.of(MemoryModuleType.f_217782_, MemoryStatus.VALUE_ABSENT),
                        Pair.of(MemoryModuleType.f_217770_, MemoryStatus.VALUE_ABSENT)
                )
        );
    }

    public static void initIdleActivity(Brain<DemogorgonMonster> brain) {
        // RunOne only runs while f_217785_ is absent, then picks one option by weight:
        // RandomStroll 2 against DoNothing 1. About two picks in three stroll, and the rest stand
        // still for 30 to 60 ticks.
        brain.m_21891_(
                Activity.f_37979_,
                10,

                    ImmutableList.of(
                            new RunOne<>(
                                    ImmutableMap.of(MemoryModuleType.f_217785_, MemoryStatus.VALUE_ABSENT),
                                    ImmutableList.of(
                                            Pair.of(new RandomStroll(1.0F),2),
                                            Pair.of(new DoNothing(30, 60), 1)
                                    )
                            )
                    )


        );
    }



    private static void initInvestigateActivity(Brain<DemogorgonMonster> brain) {
        // Walks toward the position in f_217783_, the memory setDisturbanceLocation writes, at 0.7
        // speed until within 2 blocks.
        brain.m_21895_(
                Activity.f_219850_,
                5,

                    ImmutableList.of(new GoToTargetLocation(MemoryModuleType.f_217783_, 2, SPEED_MULTIPLIER_WHEN_INVESTIGATING)),


                MemoryModuleType.f_217783_
        );
    }

    private static void initRoarActivity(Brain<DemogorgonMonster> brain) {
        // Runs DemogorgonRoar, tied to the f_217782_ memory whose presence also keeps the digging
        // activity from starting.
        brain.m_21895_(Activity.f_219851_, 10, ImmutableList.of(new DemogorgonRoar()), MemoryModuleType.f_217782_);
    }

    public static void initFightActivity(DemogorgonMonster warden, Brain<DemogorgonMonster> brain) {
        // Tied to f_26372_, the memory isTarget reads as the attack target. The target is dropped
        // when the anger level's m_219236_ is false or canTargetEntity rejects it, which calls
        // onTargetInvalid. The look target is limited to that same target, within the range read
        // from the Attributes.f_22277_ attribute.
        brain.m_21895_(
                Activity.f_37988_,
                10,
                ImmutableList.of(
                        DIG_COOLDOWN_SETTER,
                        new StopAttackingIfTargetInvalid<>(target -> !warden.getAngerLevel().m_219236_() || !warden.canTargetEntity(target), DemogorgonAi::onTargetInvalid, false),
                        new CustomSetEntityLookTarget(
                                target -> isTarget(warden, target), (float)warden.m_21133_(Attributes.f_22277_)
                        ),
                        new CustomSetWalkTargetFromAttackTargetIfTargetOutOfReach(1.0F),
                        new DemogorgonSonicBoom(),
                        new MeleeAttack(MELEE_ATTACK_COOLDOWN))

                ,
                MemoryModuleType.f_26372_
        );
    }


    /**
     * Its m_6735_ override refreshes the dig cooldown. The entry condition only asks that
     * f_217770_ be registered, whether or not it holds a value.
     */
    private static final Behavior<DemogorgonMonster> DIG_COOLDOWN_SETTER = new Behavior<>(ImmutableMap.of(MemoryModuleType.f_217770_, MemoryStatus.REGISTERED)) {
        @Override
        protected void m_6735_(ServerLevel level, DemogorgonMonster entity, long gameTime) {
            setDigCooldown(entity);
        }
    };

    private static boolean isTarget(DemogorgonMonster warden, LivingEntity entity) {
        // Compares by reference, so this is true only when the stored attack target is this very
        // entity instance; an empty memory gives false.
        return warden.m_6274_().m_21952_(MemoryModuleType.f_26372_).filter(attackTarget -> attackTarget == entity).isPresent();
    }

    private static void onTargetInvalid(DemogorgonMonster warden, LivingEntity entity) {
        // Anger is cleared only when the entity can no longer be targeted. A target dropped
        // because anger fell keeps its anger entry, and the dig cooldown is refreshed either way.
        if (!warden.canTargetEntity(entity)) {
            warden.clearAnger(entity);
        }

        setDigCooldown(warden);
    }



    public static void setDigCooldown(LivingEntity entity) {
        // Writes nothing unless m_21874_ accepts f_217770_ for this brain; otherwise the cooldown
        // memory is set to Unit with a 1200-tick expiry.
        if (entity.m_6274_().m_21874_(MemoryModuleType.f_217770_)) {
            entity.m_6274_().m_21882_(MemoryModuleType.f_217770_, Unit.INSTANCE, DIGGING_COOLDOWN);
        }
    }

    public static void setDisturbanceLocation(DemogorgonMonster warden, BlockPos pos) {
        // Acts only when the level's m_61937_ check accepts pos, getEntityAngryAt() is empty and
        // there is no attack target, so a fighting or angered Demogorgon ignores disturbances.
        if (warden.f_19853_.m_6857_().m_61937_(pos)
                && !warden.getEntityAngryAt().isPresent()
                && !warden.m_6274_().m_21952_(MemoryModuleType.f_26372_).isPresent()) {
            setDigCooldown(warden);
            // Both position memories expire after 100 ticks, and f_217783_ is what the investigate
            // activity walks to; f_26370_ is then passed to m_21936_.
            warden.m_6274_().m_21882_(MemoryModuleType.f_26371_, new BlockPosTracker(pos), 100L);
            warden.m_6274_().m_21882_(MemoryModuleType.f_217783_, pos, 100L);
            warden.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        }
    }
}
