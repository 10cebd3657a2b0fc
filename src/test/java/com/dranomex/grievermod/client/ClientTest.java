/*
 * Drives the host through server ticks and checks what the client side ends up with: the client
 * copy of a spawned monster, the sounds and music logged, the particles in the engine and the
 * animations the renderer picks. Each test spawns through Host and reads the client copy by the
 * monster's m_19879_. @BeforeEach resets the player, clears monsters and ticks once before every
 * test, and all four scene chances stay 0 for the whole class.
 */
package com.dranomex.grievermod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.client.particle.LaserParticle;
import com.dranomex.grievermod.client.renderer.entity.GrieverEntityRenderer;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.entity.GeoDemogorgonEntity;
import com.dranomex.grievermod.entity.ai.AttackType;
import com.dranomex.grievermod.entity.ai.scenarios.AttackScena;
import com.dranomex.grievermod.entity.ai.scenarios.PortalAttackScena;
import com.dranomex.grievermod.registry.EntityRegistry;
import com.dranomex.grievermod.registry.ParticleRegistry;
import com.google.gson.JsonParser;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Pose;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

class ClientTest {
    /**
     * Fetched once; frame calls it directly, so every test draws with the same instance and reads
     * the same animation processor.
     */
    private static GrieverEntityRenderer renderer;

    @BeforeAll
    static void start() throws Exception {
        Host.start();
        Host.chances(0, 0, 0, 0);
        // The cast holds only while the client maps this entity type to GrieverEntityRenderer, as
        // ClientListener registers it.
        renderer = (GrieverEntityRenderer) Main.minecraft.renderers.get(EntityRegistry.DEMOGORGON_ENTITY.get());
    }

    @BeforeEach
    void reset() {
        Host.reset();
        Main.tick(1);
    }

    private static GeoDemogorgonEntity copyOf(DemogorgonMonster monster) {
        // The cast throws if the client level's entity for that m_19879_ is not a
        // GeoDemogorgonEntity.
        return (GeoDemogorgonEntity) Main.minecraft.f_91073_.m_6815_(monster.m_19879_());
    }

    private static AnimationController<?> controller(GeoDemogorgonEntity entity, String name) {
        // Map.get gives null for a controller name the entity doesn't register, and the caller's
        // getCurrentAnimation then throws a NullPointerException.
        return entity.getFactory().getOrCreateAnimationData(entity.m_19879_()).getAnimationControllers().get(name);
    }

    /**
     * One frame of the client's renderer, then what the named controller plays.
     */
    private static String frame(GeoDemogorgonEntity entity, String controller) {
        // Draws with a fresh PoseStack and a null buffer source; the controller is read only after
        // this call.
        renderer.m_7392_(entity, 0, 1, new PoseStack(), null, 0);
        return controller(entity, controller).getCurrentAnimation();
    }

    @Test
    void chaseMusicPlaysWhileAMonsterIsNearAndCaveNoiseOtherwise() {
        Config.general.ambientSoundDelay.set(0);
        // Log counts grow across every test in this JVM, so each check compares with a count taken
        // just before it.
        long caveNoises = Host.logged("[client] sound demogorgon:cavenoise");
        Host.tickUntil(() -> Host.logged("[client] sound demogorgon:cavenoise") > caveNoises, 600);
        long starts = Host.logged("[client] music start demogorgon:chase"), stops = Host.logged("[client] music stop demogorgon:chase");
        // The player stands at 0.5, 0.5 after reset, so the monster is 10.5 away along z; moving
        // it to z = -40 makes that 40.5, and that move alone is expected to log one music stop.
        DemogorgonMonster monster = Host.spawn(0.5, -10);
        Main.tick(1);
        assertEquals(starts + 1, Host.logged("[client] music start demogorgon:chase"));
        long nearNoises = Host.logged("[client] sound demogorgon:cavenoise");
        // 150 ticks near the monster must add no cave noise and no second music start.
        Main.tick(150);
        assertEquals(nearNoises, Host.logged("[client] sound demogorgon:cavenoise"));
        assertEquals(starts + 1, Host.logged("[client] music start demogorgon:chase"));

        monster.m_7678_(0.5, Main.GROUND, -40, 0, 0);
        Main.tick(1);
        assertEquals(stops + 1, Host.logged("[client] music stop demogorgon:chase"));
    }

    @Test
    void addPacketAngerAttackTypeParticleDirectionAndPortalFlagReachTheClient() {
        // Pose, anger, attack type, particle direction and the portal flag are set on the server
        // monster and read from copy, so each assert checks a value that reached the client.
        DemogorgonMonster monster = Host.spawn(0.5, 6.5);
        monster.m_20124_(Pose.EMERGING);
        Main.minecraft.tick();
        GeoDemogorgonEntity copy = copyOf(monster);
        assertEquals(Pose.EMERGING, copy.m_20089_());

        AttackScena.run(monster, monster.m_6274_(), Main.player, List.of(Main.player));
        monster.ENTITY_ATTACK_TARGET.setTarget(Main.player);
        monster.ENTITY_ATTACK_TARGET.start(AttackType.MOUTH);
        Main.tick(20);
        // Only a lower bound of 80 is checked after the attack scene and 20 ticks.
        assertTrue(copy.getClientAngerLevel() >= 80);
        assertEquals(AttackType.MOUTH.ordinal(), copy.getAttackType());

        // lastTarget is static, so it is set just before each PortalAttackScena.run.
        DemogorgonMonster.lastTarget = Main.player;
        PortalAttackScena.run(monster);
        Main.tick(1);
        assertTrue(copy.isPortalStart());
        assertEquals(Direction.WEST, copy.getDirectionParticle());
        assertTrue(copy.m_21525_());
        Host.tickUntil(() -> !copy.m_21525_(), 200);
    }

    @Test
    void portalParticlesRingTheMonsterInThePlaneOfItsWall() {
        // The ring is checked against the copy's coordinates, so the spawn point can be anywhere;
        // here the player stands 10 blocks along z from the monster.
        DemogorgonMonster monster = Host.spawn(100.5, -300.5);
        Main.player.m_7678_(100.5, Main.GROUND, -290.5, 0, 0);
        Main.tick(1);
        DemogorgonMonster.lastTarget = Main.player;
        PortalAttackScena.run(monster);
        // Cleared after run and before the tick, so the filtered list holds only particles from
        // that one tick.
        Main.minecraft.f_91061_.particles.clear();
        Main.tick(1);
        GeoDemogorgonEntity copy = copyOf(monster);
        List<Particle> ring = Main.minecraft.f_91061_.particles.stream().filter(p -> p.type == ParticleTypes.f_235900_).toList();
        // Each of the 40 must sit at the copy's m_20185_ plus 0.65 and within 1.5 of the point 1.3
        // above its m_20186_ in the y-z plane; for example dy = 1.5, dz = 0 lies on the edge and
        // passes with the 1.0E-6 slack.
        assertEquals(40, ring.size());
        for (Particle particle : ring) {
            assertEquals(copy.m_20185_() + 0.65, particle.f_107212_, 1.0E-6);
            double dy = particle.f_107213_ - copy.m_20186_() - 1.3, dz = particle.f_107214_ - copy.m_20189_();
            assertTrue(dy * dy + dz * dz <= 1.5 * 1.5 + 1.0E-6);
        }
    }

    @Test
    void rendererPlaysTheStateAnimationsTurnsTheHeadAndDropsAnEarParticle() {
        DemogorgonMonster monster = Host.spawn(0.5, 6.5);
        Main.tick(2);
        GeoDemogorgonEntity copy = copyOf(monster);
        assertEquals("animation.demogorgon.crawl_idle", frame(copy, "idleController"));
        // f_19854_ is set 0.2 below m_20185_ before the frame that expects crawl, and again before
        // each later frame that expects a moving animation.
        copy.f_19854_ = copy.m_20185_() - 0.2;
        assertEquals("animation.demogorgon.crawl", frame(copy, "controller"));
        copy.m_20124_(Pose.DIGGING);
        assertEquals("animation.demogorgon.portal_crawl", frame(copy, "portalController"));
        copy.m_20124_(Pose.CROAKING);
        assertEquals("animation.demogorgon.scream", frame(copy, "roarController"));

        AttackScena.run(monster, monster.m_6274_(), Main.player, List.of(Main.player));
        monster.ENTITY_ATTACK_TARGET.setTarget(Main.player);
        monster.ENTITY_ATTACK_TARGET.start(AttackType.RIGHT);
        Main.tick(20);
        // Pose and offset are set again after the tick and before the frame, so the frame sees
        // them whatever the tick left on the copy.
        copy.m_20124_(Pose.CROUCHING);
        copy.f_19854_ = copy.m_20185_() - 0.2;
        assertEquals("animation.demogorgon.attack_right", frame(copy, "attackController"));
        monster.ENTITY_ATTACK_TARGET.setStart(false);
        Main.tick(1);
        copy.m_20124_(Pose.CROUCHING);
        copy.f_19854_ = copy.m_20185_() - 0.2;
        assertEquals("animation.demogorgon.crawl_run", frame(copy, "controller"));
        copy.m_20124_(Pose.SPIN_ATTACK);
        assertEquals("animation.demogorgon.walk", frame(copy, "controller"));
        Main.level.m_7605_(monster, (byte) 62);
        assertEquals("animation.demogorgon.laserbeam", frame(copy, "laserController"));

        copy.m_20124_(Pose.STANDING);
        // 90 passed to m_146926_ shows up as π/2 radians on the head bone while STANDING, whereas
        // under CROUCHING the bone's rotation stays 0.
        copy.m_146926_(90);
        frame(copy, "controller");
        assertEquals(Math.PI / 2, renderer.getGeoModelProvider().getAnimationProcessor().getBone("head").getRotationX(), 1.0E-4);
        copy.m_20124_(Pose.CROUCHING);
        frame(copy, "controller");
        assertEquals(0, renderer.getGeoModelProvider().getAnimationProcessor().getBone("head").getRotationX());

        // Cleared, then one tick, after which exactly one f_123760_ particle must sit 44/16 = 2.75
        // above the copy's m_20186_.
        Main.minecraft.f_91061_.particles.clear();
        Main.tick(1);
        assertEquals(1, Main.minecraft.f_91061_.particles.stream().filter(p -> p.type == ParticleTypes.f_123760_
                && Math.abs(p.f_107213_ - copy.m_20186_() - 44 / 16.0) < 1.0E-6).count());
        assertEquals(new ResourceLocation("demogorgon", "textures/model/entity/demogorgon.png"), renderer.getRenderType(copy, 1, null, null, null, 0, null).texture());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    void keyframeInstructionsShowKeyFramingAndLaserParticlesExpire() {
        DemogorgonMonster monster = Host.spawn(0.5, 6.5);
        Main.tick(2);
        GeoDemogorgonEntity copy = copyOf(monster);
        AnimationController controller = controller(copy, "idleController");
        // A hand-built timeline fires the roar instruction at time 0.0 for crawl_idle; afterwards
        // the text in f_91065_.f_92990_ must read KeyFraming.
        controller.process(copy.tickTimer(), new AnimationEvent<>(copy, false, List.of(new EntityModelData())),
                Map.of("animation.demogorgon.crawl_idle", JsonParser.parseString("{\"timeline\": {\"0.0\": \"roar\"}}").getAsJsonObject()));
        assertEquals("KeyFraming", Main.minecraft.f_91065_.f_92990_.getString());

        // One LASER particle at 0.5, 66, 5.5 must be the newest particle in the engine, and after
        // 21 ticks, one more than its 20-tick life, no LaserParticle may remain.
        Main.level.m_8767_(ParticleRegistry.LASER.get(), 0.5, 66, 5.5, 1, 0, 0, 0, 0);
        assertInstanceOf(LaserParticle.class, Main.minecraft.f_91061_.particles.get(Main.minecraft.f_91061_.particles.size() - 1));
        Main.tick(21);
        assertFalse(Main.minecraft.f_91061_.particles.stream().anyMatch(p -> p instanceof LaserParticle));
    }
}
