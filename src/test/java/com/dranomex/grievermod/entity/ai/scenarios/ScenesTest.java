/*
 * Runs the monster's scenes end to end in the shared world. It checks which scene a chance setting
 * picks and what the roar, attack, fake attack and run scenes do to pose, effects, speed, anger
 * and sounds. Host.chances takes four values; these tests show the first picks the roar, the
 * second the fake attack and the third the run. portalAngerLevel is set to 0 before each test, and
 * the roar raises it to 1. Some tests change Config values and set them back at the end.
 */
package com.dranomex.grievermod.entity.ai.scenarios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.events.SpawnEntityEvent;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.monster.warden.AngerLevel;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScenesTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @BeforeEach
    void reset() {
        Host.reset();
        DemogorgonMonster.portalAngerLevel = 0;
    }

    @Test
    void sceneIsChosenByTheChancesOnlyForASurvivalPlayerWhoSeesTheMonster() {
        // With only the run chance at 1, a player facing the monster starts the run scene within
        // two ticks.
        Host.chances(0, 0, 1, 0);
        DemogorgonMonster runner = Host.facing(0.5, 8.5);
        Main.tick(2);
        assertTrue(runner.isRunScene);

        Host.clearMonsters();
        // With every chance 0 nothing starts, and after two ticks actionCooldown is one below
        // cooldownAction.
        Host.chances(0, 0, 0, 0);
        DemogorgonMonster idle = Host.facing(0.5, 8.5);
        Main.tick(2);
        assertFalse(idle.isActiveScene);
        assertEquals(Config.general.cooldownAction.get() - 1, idle.actionCooldown);

        Host.clearMonsters();
        Host.chances(1, 0, 0, 0);
        // The roar chance is 1, yet a creative player starts nothing. A survival player who turns
        // to yaw 180 still starts nothing; only looking at the monster starts the roar, one tick
        // later.
        Main.player.m_143403_(GameType.CREATIVE);
        DemogorgonMonster unseenByCreative = Host.facing(0.5, 8.5);
        Main.tick(2);
        assertFalse(unseenByCreative.isActiveScene);

        Main.player.m_143403_(GameType.SURVIVAL);
        Main.player.m_146922_(180);
        Main.tick(2);
        assertFalse(unseenByCreative.isActiveScene);
        Host.lookAt(Main.player, unseenByCreative);
        Main.tick(1);
        assertTrue(unseenByCreative.isRoarScene);
    }

    @Test
    void roarFacesThePlayerSlowedScreamsInOrderThenAttacks() {
        Host.chances(1, 0, 0, 0);
        DemogorgonMonster monster = Host.facing(0.5, 8.5);
        int from = Main.LOG.size();
        Main.tick(2);
        // The yaw check passes when the monster's yaw is the player's plus 180, within 1. For
        // example, player 0 and monster 180 give (180 - 0 + 180) % 360 = 0, so the two face each
        // other.
        assertEquals(Pose.CROAKING, monster.m_20089_());
        assertEquals(0, (monster.m_146908_() - Main.player.m_146908_() + 180) % 360, 1);
        assertEquals(1, DemogorgonMonster.portalAngerLevel);
        // A low ceiling, where the monster's own tick adds a weaker slowness.
        Main.level.m_46597_(monster.m_20097_().m_6630_(3), Blocks.f_50069_.m_49966_());
        // After 20 more ticks the effect has amplifier 10 and the speed attribute reads 0.
        Main.tick(20);
        assertEquals(10, monster.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(0, monster.m_21133_(Attributes.f_22279_));

        // Sixty more ticks in, the attack scene holds the player as target. After 130 more, the
        // four screams have sounded in order.
        Main.tick(60);
        assertTrue(monster.isAttackScene);
        assertSame(Main.player, monster.m_5448_());
        Main.tick(130);
        // The regex keeps "scream" plus the one following character, so a line ending in
        // demogorgon:scream3 maps to scream3.
        List<String> screams = Main.LOG.subList(from, Main.LOG.size()).stream().filter(line -> line.contains("sound demogorgon:scream")).map(line -> line.replaceAll(".*:(scream.).*", "$1")).toList();
        assertEquals(List.of("scream1", "scream2", "scream3", "scream4"), screams);
    }

    @Test
    void attackChasesWithTheConfiguredSpeedsKeepsItsAngerAndEndsInTheRunScene() {
        // attackMaxDuration 60 ends the attack by the 62nd tick; speed applies while far away and
        // speedNearTarget once the player is 3 blocks off.
        Config.general.attackMaxDuration.set(60);
        Config.general.speed.set(0.5);
        Config.general.speedNearTarget.set(0.25);
        DemogorgonMonster monster = Host.facing(0.5, 12.5);
        AttackScena.run(monster, monster.m_6274_(), Main.player, List.of(Main.player));
        Main.tick(1);
        assertEquals(Pose.CROUCHING, monster.m_20089_());
        assertEquals(0.5, monster.m_21051_(Attributes.f_22279_).m_22135_());

        // Brings the player to 3 blocks from the monster, which switches the pose to SPIN_ATTACK
        // and the speed to 0.25.
        Main.player.m_7678_(0.5, Main.GROUND, monster.m_20189_() - 3, 0, 0);
        Main.tick(1);
        assertEquals(Pose.SPIN_ATTACK, monster.m_20089_());
        assertEquals(0.25, monster.m_21051_(Attributes.f_22279_).m_22135_());
        Main.tick(50);
        assertTrue(monster.isAttackScene);
        // At 52 ticks the scene still runs with anger at least ANGRY. Ten ticks later it has
        // become the run scene with anger 0.
        assertTrue(monster.getAngerManagement().m_219286_(Main.player) >= AngerLevel.ANGRY.m_219226_());

        Main.tick(10);
        assertFalse(monster.isAttackScene);
        assertTrue(monster.isRunScene);
        assertEquals(0, monster.getAngerManagement().m_219286_(Main.player));
    }

    @Test
    void fakeAttackBlindsAndDarkensThePlayerSetsTheCooldownThenRuns() {
        // A near-lethal hit on an earlier monster stops a fake attack that isn't running.
        DemogorgonMonster earlier = Host.spawn(20.5, -20.5);
        earlier.m_21153_(5);
        Main.player.m_5706_(earlier);
        Host.clearMonsters();
        Host.chances(0, 1, 0, 0);
        // With the fake attack chance at 1 and the monster 3 blocks away, the fake attack is
        // running by tick 80. Within 10 more ticks the player has f_19610_ and f_19604_, and
        // attackColldown is within 10 of attackSpeed.
        DemogorgonMonster monster = Host.facing(0.5, 3.5);
        Main.tick(80);
        assertTrue(monster.isFalseAttackScene);
        Host.tickUntil(() -> Main.player.m_21023_(MobEffects.f_19610_), 10);
        assertTrue(Main.player.m_21023_(MobEffects.f_19604_));
        assertTrue(monster.attackColldown > Config.general.attackSpeed.get() - 10);
        // Sixty ticks on, the run scene has taken over and anger is 0.
        Main.tick(60);
        assertTrue(monster.isRunScene);
        assertEquals(0, monster.getAngerManagement().m_219286_(Main.player));
    }

    @Test
    void runFleesFromTheLastTargetThenDespawnsOrCrouchesAndResumesItsWalk() {
        Host.chances(0, 0, 1, 0);
        DemogorgonMonster monster = Host.facing(0.5, 8.5);
        Main.tick(2);
        // The run gives the DYING pose, effect f_19596_ at amplifier 7 and a walk target at z
        // 48.5, within 1. That is 40 blocks further from the player than the monster's z of 8.5.
        assertEquals(Pose.DYING, monster.m_20089_());
        assertEquals(7, monster.m_21124_(MobEffects.f_19596_).m_19564_());
        WalkTarget away = monster.m_6274_().m_21952_(MemoryModuleType.f_26370_).get();
        assertEquals(48.5, away.m_26420_().m_7024_().f_82481_, 1.0);
        Main.tick(40);
        assertTrue(monster.m_20189_() > 8.5);
        // isSpawned is set so the despawn can be seen clearing it: 82 ticks later the monster is
        // removed and the flag is false.
        SpawnEntityEvent.isSpawned = true;
        Main.tick(82);
        assertTrue(monster.m_213877_());
        assertFalse(SpawnEntityEvent.isSpawned);

        // With isDisspawn off, a second monster stays. Yaw 180 keeps it unseen until its own walk
        // target appears.
        Config.general.isDisspawn.set(false);
        DemogorgonMonster stays = Host.spawn(0.5, 8.5);
        Main.player.m_146922_(180);
        Host.tickUntil(() -> stays.m_6274_().m_21874_(MemoryModuleType.f_26370_), 600);
        // A stroll too far to be reached before the run saves it.
        WalkTarget stroll = new WalkTarget(new Vec3(stays.m_20185_(), stays.m_20186_(), stays.m_20189_() + 15), 1, 0);
        // After the run ends, the same WalkTarget instance is back, the pose is CROUCHING and the
        // monster is not removed; isDisspawn is then put back to true.
        stays.m_6274_().m_21879_(MemoryModuleType.f_26370_, stroll);
        Host.lookAt(Main.player, stays);
        Host.tickUntil(() -> stays.isRunScene, 2);
        Host.tickUntil(() -> !stays.isRunScene, 130);
        assertFalse(stays.m_213877_());
        assertEquals(Pose.CROUCHING, stays.m_20089_());
        assertSame(stroll, stays.m_6274_().m_21952_(MemoryModuleType.f_26370_).get());
        Config.general.isDisspawn.set(true);
    }
}
