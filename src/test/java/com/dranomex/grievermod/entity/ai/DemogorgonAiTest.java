/*
 * Drives the monster's brain and its EntityAttackTarget directly, covering several behaviours. It
 * follows the laser from start to cooldown and how the brain moves between the idle and fight
 * activities as a target appears, is hit and turns creative. It also pins the exact ticks on which
 * left, right and mouth attacks land. sonicBoomDuration is set in start, before any monster
 * exists, and every chance is zero so no scene gets in the way.
 */
package com.dranomex.grievermod.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.client.particle.LaserParticle;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DemogorgonAiTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
        Host.chances(0, 0, 0, 0);
        // A laser shorter than 60 ticks, read when the first monster's brain is made
        Config.general.sonicBoomDuration.set(40);
    }

    @BeforeEach
    void reset() {
        Host.reset();
    }

    @Test
    void laserSlowsTheMonsterThenCutsBlocksHurtsAndPushesTheTargetAndCoolsDown() {
        // speedIdle 0 keeps the monster in place so the beam line stays fixed; it is set back to
        // 0.2 at the end of the test.
        Config.general.speedIdle.set(0.0);
        DemogorgonMonster monster = Host.facing(0.5, 10.5);
        // Three blocks at z -3 to -1 lie on the far side of the player from the monster at z 10.5,
        // where the beam reaches after passing the player.
        for (int z = -3; z <= -1; z++) {
            Main.level.m_46597_(new BlockPos(0, Main.GROUND + 1, z), Blocks.f_50069_.m_49966_());
        }
        // Twenty quiet ticks first; then the hit makes the player the target, and the laser sound
        // may take up to 210 ticks to come.
        Main.tick(20);
        Main.player.m_5706_(monster);
        Host.tickUntil(() -> Host.logged("sound demogorgon:laserbeam") > 0, 210);
        // At the sound the monster carries effect f_19597_ at amplifier 10, and the player is
        // still at 20.
        assertEquals(10, monster.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(20, Main.player.m_21223_());

        // The beam lands within 40 ticks and takes 10 in one go. It pushes the player along
        // negative z, away from the monster, with a speed above 1, and removes the nearest block
        // at z -1.
        Host.tickUntil(() -> Main.player.m_21223_() < 20, 40);
        assertEquals(10, Main.player.m_21223_());
        assertTrue(Main.player.m_20184_().f_82481_ < -1);
        assertTrue(Main.level.m_8055_(new BlockPos(0, Main.GROUND + 1, -1)).m_60795_());
        // The LaserParticle only shows among the client particles one tick after the damage.
        Main.tick(1);
        assertTrue(Main.minecraft.f_91061_.particles.stream().anyMatch(p -> p instanceof LaserParticle));
        // Within 40 more ticks the brain sets memory f_217775_, and the player takes no second hit
        // meanwhile.
        Host.tickUntil(() -> monster.m_6274_().m_21874_(MemoryModuleType.f_217775_), 40);
        assertEquals(10, Main.player.m_21223_());
        Config.general.speedIdle.set(0.2);
    }

    @Test
    void brainIdlesWithoutATargetFightsOneAndDropsItWhenInvalid() {
        // The player is moved 100 blocks east so nothing is near. The wait ends once the brain
        // sets a walk target or the monster moves more than half a block, and it then has to be in
        // the f_37979_ activity with no f_148194_ memory.
        Main.player.m_7678_(100.5, Main.GROUND, 0.5, 0, 0);
        DemogorgonMonster monster = Host.spawn(0.5, 0.5);
        Vec3 spawned = monster.m_20182_();
        Host.tickUntil(() -> monster.m_6274_().m_21874_(MemoryModuleType.f_26370_) || monster.m_20182_().m_82554_(spawned) > 0.5, 600);
        assertTrue(monster.m_6274_().m_21954_(Activity.f_37979_));
        assertFalse(monster.m_6274_().m_21874_(MemoryModuleType.f_148194_));

        // A player six blocks off along z is noticed within 25 ticks and stored under f_148194_.
        Main.player.m_7678_(monster.m_20185_(), Main.GROUND, monster.m_20189_() - 6, 0, 0);
        Host.tickUntil(() -> monster.m_6274_().m_21874_(MemoryModuleType.f_148194_), 25);
        assertSame(Main.player, monster.m_6274_().m_21952_(MemoryModuleType.f_148194_).get());

        // A hit switches the brain to the f_37988_ activity within 2 ticks, with the player
        // tracked in f_26371_ and as the walk target.
        Main.player.m_5706_(monster);
        Main.tick(2);
        assertTrue(monster.m_6274_().m_21954_(Activity.f_37988_));
        assertSame(Main.player, ((EntityTracker) monster.m_6274_().m_21952_(MemoryModuleType.f_26371_).get()).m_147481_());
        assertSame(Main.player, ((EntityTracker) monster.m_6274_().m_21952_(MemoryModuleType.f_26370_).get().m_26420_()).m_147481_());

        // Turning creative makes the target invalid: one tick later f_26372_ is cleared and anger
        // toward the player is 0.
        Main.player.m_143403_(GameType.CREATIVE);
        Main.tick(1);
        assertFalse(monster.m_6274_().m_21874_(MemoryModuleType.f_26372_));
        assertEquals(0, monster.getAngerManagement().m_219286_(Main.player));

        Main.player.m_143403_(GameType.SURVIVAL);
        // Melee in the fight activity, with no scene running.
        DemogorgonMonster fighter = Host.spawn(Main.player.m_20185_(), Main.player.m_20189_() + 1.5);
        // A second monster 1.5 blocks from the player, once hit, sets f_26373_ within 25 ticks.
        Main.player.m_5706_(fighter);
        Host.tickUntil(() -> fighter.m_6274_().m_21874_(MemoryModuleType.f_26373_), 25);
    }

    @Test
    void leftThenRightHitsLandOnTheirTicksTheRightOneOnlyWithin3Blocks() {
        // Ticking EntityAttackTarget by hand pins the timeline for damage 2. The slow sound plays
        // from tick 11, the first hit lands on tick 21 (20 to 18) and the second on tick 35 (18 to
        // 16).
        DemogorgonMonster monster = Host.spawn(0.5, 2.5);
        EntityAttackTarget attack = monster.ENTITY_ATTACK_TARGET;
        attack.setTarget(Main.player);
        attack.setDamage(2);
        attack.start(AttackType.LEFT);
        for (int tick = 1; tick <= 35; tick++) {
            attack.tick();
            assertEquals(tick < 11 ? 0 : 1, Host.logged("sound demogorgon:attack_slow"), "tick " + tick);
            assertEquals(tick < 21 ? 20 : tick < 35 ? 18 : 16, Main.player.m_21223_(), "tick " + tick);
        }

        while (attack.isStart()) attack.tick();
        // Standing at z 6.5, four blocks from the monster, a fresh LEFT sequence of 60 ticks takes
        // only one hit of 2, from 16 to 14, and has finished by the end.
        Main.player.m_7678_(0.5, Main.GROUND, 6.5, 0, 0);
        attack.setTarget(Main.player);
        attack.setDamage(2);
        attack.start(AttackType.LEFT);
        for (int tick = 1; tick <= 60; tick++) attack.tick();
        assertEquals(14, Main.player.m_21223_());
        assertFalse(attack.isStart());
    }

    @Test
    void mouthBitesOnceForOneAndAHalfTimesTheDamageAndMayDisableARaisedShield() {
        // The mouth sound plays on the first tick, and the bite lands on tick 26. It takes 3, one
        // and a half times the damage of 2, from 20 to 17.
        DemogorgonMonster monster = Host.spawn(0.5, 2.5);
        EntityAttackTarget attack = monster.ENTITY_ATTACK_TARGET;
        attack.setTarget(Main.player);
        attack.setDamage(2);
        attack.start(AttackType.MOUTH);
        attack.tick();
        assertEquals(1, Host.logged("sound demogorgon:attack_mouth"));
        for (int tick = 2; tick <= 25; tick++) attack.tick();
        assertEquals(20, Main.player.m_21223_());
        attack.tick();
        assertEquals(17, Main.player.m_21223_());
        while (attack.isStart()) attack.tick();

        // Disabling is left to chance, so bites repeat, each with the item in f_20935_ and the
        // player back at 20, until the item is on cooldown or 30 tries pass. After that m_6117_ is
        // false, and 101 ticks later the cooldown has run out.
        for (int bite = 0; bite < 30 && !Main.player.m_36335_().m_41519_(Items.f_42740_); bite++) {
            Main.player.f_20935_ = new ItemStack(Items.f_42740_);
            Main.player.m_21153_(20);
            attack.setTarget(Main.player);
            attack.start(AttackType.MOUTH);
            for (int tick = 0; tick < 60; tick++) attack.tick();
        }
        assertTrue(Main.player.m_36335_().m_41519_(Items.f_42740_));
        assertFalse(Main.player.m_6117_());
        Main.tick(101);
        assertFalse(Main.player.m_36335_().m_41519_(Items.f_42740_));
    }
}
