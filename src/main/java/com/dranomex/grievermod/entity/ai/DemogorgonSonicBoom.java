/*
 * Fires a timed beam from the monster at its remembered target, with a set charge-up before the
 * strike. m_6735_ slows the monster, plays the charge sound and stores f_217777_ for
 * TICKS_BEFORE_PLAYING_SOUND. Each m_6725_ tick turns the look control toward the target, and the
 * fire branch runs only when both m_21874_ checks are false. That branch stores f_217776_, walks a
 * line of points toward the target placing laser particles and breaking blocks, then deals 10
 * damage and knockback. Stored points are replayed on every game tick divisible by 20, and m_6732_
 * sets the COOLDOWN only once ti has reached DURATION.
 */
package com.dranomex.grievermod.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.registry.ParticleRegistry;
import com.dranomex.grievermod.registry.SoundRegistry;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.phys.Vec3;

public class DemogorgonSonicBoom extends Behavior<DemogorgonMonster> {
    private static final int DISTANCE_XZ = 35;
    private static final int DISTANCE_Y = 40;
    private static final double KNOCKBACK_VERTICAL = 0.5;
    private static final double KNOCKBACK_HORIZONTAL = 2.5;
    public static final int COOLDOWN = 200;
    private static final int TICKS_BEFORE_PLAYING_SOUND = Mth.m_14165_(34);
    /**
     * Read from Config once when the class loads, so a later config change does not alter this
     * value, while m_6735_ reads the config again for the effect length.
     */
    private static final int DURATION = Config.general.sonicBoomDuration.get();
    int ti = 0;
    /**
     * Beam points are kept across ticks so the else branch can redraw them; a HashSet removes
     * exact duplicates only.
     */
    Set<Vec3> vecCollection = new HashSet<>();
    public DemogorgonSonicBoom() {
        // The beam can start only with a target in f_26372_ and no f_217775_ cooldown entry, and
        // it runs for DURATION ticks.
        super(
                ImmutableMap.of(
                        MemoryModuleType.f_26372_,
                        MemoryStatus.VALUE_PRESENT,
                        MemoryModuleType.f_217775_,
                        MemoryStatus.VALUE_ABSENT,
                        MemoryModuleType.f_217776_,
                        MemoryStatus.REGISTERED,
                        MemoryModuleType.f_217777_,
                        MemoryStatus.REGISTERED
                ),
                DURATION
        );
    }

    @Override
    protected boolean m_6114_(ServerLevel level, DemogorgonMonster monster) {
        // The eligibility range is 35 on the horizontal axes and 40 vertically, while the strike
        // below also filters the target with the tighter 15 and 20.
        return monster.m_216992_(monster.m_6274_().m_21952_(MemoryModuleType.f_26372_).get(), (double)DISTANCE_XZ, (double)DISTANCE_Y);
    }

    @Override
    protected boolean m_6737_(ServerLevel level, DemogorgonMonster monster, long gameTime) {
        return true;
    }

    @Override
    protected void m_6735_(ServerLevel level, DemogorgonMonster demogorgon, long gameTime) {
        demogorgon.m_7292_(new MobEffectInstance(MobEffects.f_19597_, Config.general.sonicBoomDuration.get(), 10, false, false));
        // f_26373_ is stored with the same DURATION as the behavior, so both end together.
        demogorgon.m_6274_().m_21882_(MemoryModuleType.f_26373_, true, DURATION);
        demogorgon.m_6274_().m_21882_(MemoryModuleType.f_217777_, Unit.INSTANCE, TICKS_BEFORE_PLAYING_SOUND);
        level.m_7605_(demogorgon, (byte)62);
        demogorgon.m_5496_(SoundRegistry.LASERMEAB.get(), 3, 1);

    }

    @Override
    protected void m_6725_(ServerLevel level, DemogorgonMonster mob, long tick) {
        ti++;
        mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).ifPresent(target -> mob.m_21563_().m_24964_(target.m_20182_()));
        // The fire branch needs both memories absent; writing f_217776_ inside it for DURATION
        // minus the charge time keeps later ticks in the else branch.
        if (!mob.m_6274_().m_21874_(MemoryModuleType.f_217777_) && !mob.m_6274_().m_21874_(MemoryModuleType.f_217776_)) {
            mob.m_6274_().m_21882_(MemoryModuleType.f_217776_, Unit.INSTANCE, DURATION - TICKS_BEFORE_PLAYING_SOUND);
            mob.m_6274_()
                    .m_21952_(MemoryModuleType.f_26372_)
                    .filter(mob::canTargetEntity)
                    .filter(target -> mob.m_216992_(target, 15.0, 20.0))
                    .ifPresent(target -> {
                        Vec3 vec3 = mob.m_146892_();
                        Vec3 vec31 = target.m_146892_().m_82546_(vec3);
                        Vec3 vec32 = vec31.m_82541_();
                        // Walk along the beam, spawning particles and breaking blocks around it
                        for (int i = 1; i < Mth.m_14107_(vec31.m_82553_()) + 7; i++) {
                            Vec3 vec33 = vec3.m_82549_(vec32.m_82490_((double)i));
                            level.m_8767_(ParticleRegistry.LASER.get(), vec33.f_82479_, vec33.f_82480_, vec33.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                            level.m_46961_(new BlockPos(vec33.f_82479_, vec33.f_82480_, vec33.f_82481_), true);

                            // BlockPos floors each coordinate, so a 0.7 offset reaches the next
                            // block only when the fractional part is at least 0.3: x=10.5 gives
                            // 11.2 and block 11, while x=10.2 gives 10.9 and stays in block 10.
                            level.m_46961_(new BlockPos(vec33.f_82479_+0.7, vec33.f_82480_+0.7, vec33.f_82481_+0.7), true);
                            level.m_46961_(new BlockPos(vec33.f_82479_+0.7, vec33.f_82480_+0.7, vec33.f_82481_), true);
                            level.m_46961_(new BlockPos(vec33.f_82479_, vec33.f_82480_+0.7, vec33.f_82481_+0.7), true);
                            level.m_46961_(new BlockPos(vec33.f_82479_+0.7, vec33.f_82480_, vec33.f_82481_+0.7), true);

                            level.m_46961_(new BlockPos(vec33.f_82479_-0.7, vec33.f_82480_-0.7, vec33.f_82481_-0.7), true);
                            level.m_46961_(new BlockPos(vec33.f_82479_-0.7, vec33.f_82480_-0.7, vec33.f_82481_), true);
                            level.m_46961_(new BlockPos(vec33.f_82479_, vec33.f_82480_-0.7, vec33.f_82481_-0.7), true);
                            level.m_46961_(new BlockPos(vec33.f_82479_-0.7, vec33.f_82480_, vec33.f_82481_-0.7), true);
                            // Each point is added after its blocks are broken, so later replays
                            // redraw the full line that was cut.
                            this.vecCollection.add(vec33);
                        }

                        mob.m_5496_(SoundEvents.f_215771_, 3, 1);
                        target.m_6469_(DamageSource.m_216876_(mob), 10f);
                        // Knockback shrinks with the target's f_22278_ attribute: a value of 0
                        // gives horizontal 2.5 and vertical 0.5, a value of 0.4 gives 1.5 and 0.3,
                        // and a value of 1 gives none.
                        double d1 = 0.5 * (1.0 - target.m_21133_(Attributes.f_22278_));
                        double d0 = 2.5 * (1.0 - target.m_21133_(Attributes.f_22278_));
                        target.m_5997_(vec32.m_7096_() * d0, vec32.m_7098_() * d1, vec32.m_7094_() * d0);
                    });
        }else{
            // The game tick is passed in, so redraws follow the world clock: they happen at tick
            // 20, 40 and so on, whenever the branch is reached on such a tick.
            if (tick % 20 == 0) {
                this.vecCollection.forEach(e ->{
                    level.m_8767_(ParticleRegistry.LASER.get(), e.f_82479_, e.f_82480_, e.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                });
            }
        }
    }

    @Override
    protected void m_6732_(ServerLevel level, DemogorgonMonster monster, long tick) {
        // Before ti reaches DURATION, stopping writes no cooldown and clears nothing, so ti and
        // the stored points carry into the next run.
        if (this.ti >= DURATION) {
            this.ti = 0;
            setCooldown(monster, COOLDOWN);
            this.vecCollection.clear();
        }
    }


    /**
     * Shared helper that stores f_217775_ for the given ticks; while it holds a value, the
     * VALUE_ABSENT requirement blocks a new beam.
     */
    public static void setCooldown(LivingEntity entity, int cooldown) {
        entity.m_6274_().m_21882_(MemoryModuleType.f_217775_, Unit.INSTANCE, cooldown);
    }
}
