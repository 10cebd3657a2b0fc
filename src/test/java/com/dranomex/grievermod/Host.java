package com.dranomex.grievermod;

import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.entity.GeoDemogorgonEntity;
import com.dranomex.grievermod.registry.EntityRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;

/**
 * Starts the host the way Main does, once per test class (each class runs in its own JVM), and
 * gives the tests its world.
 */
public class Host {
    public static Path gameDir;

    public static void start() throws Exception {
        if (Main.server != null) return;
        gameDir = Files.createTempDirectory("demogorgon");
        Main.start(gameDir);
    }

    public static GeoDemogorgonEntity spawn(double x, double z) {
        GeoDemogorgonEntity monster = EntityRegistry.DEMOGORGON_ENTITY.get().m_20615_(Main.level);
        monster.m_7678_(x, Main.GROUND, z, 0, 0);
        Main.level.m_7967_(monster);
        return monster;
    }

    /**
     * A new monster in front of the player, who looks at it.
     */
    public static GeoDemogorgonEntity facing(double x, double z) {
        GeoDemogorgonEntity monster = spawn(x, z);
        lookAt(Main.player, monster);
        return monster;
    }

    /**
     * Sets the chances of the attack, fake attack, run and nothing scenes.
     */
    public static void chances(double attack, double fakeAttack, double run, double nothing) {
        Config.general.chanceAttack.set(attack);
        Config.general.chanceFakeAttack.set(fakeAttack);
        Config.general.chanceRun.set(run);
        Config.general.chanceNothing.set(nothing);
    }

    /**
     * Turns the player to face the entity's eyes.
     */
    public static void lookAt(Entity player, Entity target) {
        double dx = target.m_20185_() - player.m_20185_(), dz = target.m_20189_() - player.m_20189_();
        double dy = target.m_20188_() - player.m_20188_();
        player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        player.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    /**
     * No monsters, and the player back where it joined: survival, full health.
     */
    public static void reset() {
        clearMonsters();
        Main.player.m_143403_(GameType.SURVIVAL);
        Main.player.m_7678_(0.5, Main.GROUND, 0.5, 0, 0);
        Main.player.m_21153_(20);
    }

    public static void clearMonsters() {
        Main.level.getEntities().removeIf(e -> e instanceof DemogorgonMonster);
    }

    public static void tickUntil(BooleanSupplier done, int maxTicks) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) Main.tick(1);
        if (!done.getAsBoolean()) throw new AssertionError("not within " + maxTicks + " ticks");
    }

    public static long logged(String text) {
        return Main.LOG.stream().filter(line -> line.contains(text)).count();
    }
}
