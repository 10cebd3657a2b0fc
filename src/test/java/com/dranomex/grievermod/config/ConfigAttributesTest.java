/*
 * Checks that the monster's attributes follow the config. A new monster reads the values written
 * into demogorgon.toml after one tick, and monsters already loaded take new values, with full
 * health, as soon as a value is set on the test thread. A value set from another thread shows only
 * after the next server tick.
 */
package com.dranomex.grievermod.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.entity.DemogorgonMonster;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigAttributesTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void newMonsterTakesItsAttributesFromTheFile() throws Exception {
        Path file = Host.gameDir.resolve("config/demogorgon.toml");
        // Only maxHp and armor are edited; 64 and 70 are checked for the f_22277_ and f_22283_
        // attributes that the edit leaves unchanged.
        Files.writeString(file, Files.readString(file).replace("maxHp = 20.0", "maxHp = 55.0").replace("armor = 5.0", "armor = 7.0"));
        Main.tick(1);

        DemogorgonMonster monster = Host.spawn(20, 20);
        // Health equal to the new maximum shows the monster starts with full health.
        assertEquals(55.0, monster.m_21133_(Attributes.f_22276_));
        assertEquals(55.0F, monster.m_21223_());
        assertEquals(7.0, monster.m_21133_(Attributes.f_22284_));
        assertEquals(64.0, monster.m_21133_(Attributes.f_22277_));
        assertEquals(70.0, monster.m_21133_(Attributes.f_22283_));
    }

    @Test
    void reloadGivesLoadedMonstersTheNewValuesAndFullHealth() throws Exception {
        DemogorgonMonster monster = Host.spawn(-20, 20);
        // Health is lowered to 3 first, so 33 afterwards shows the new maximum also restored it to
        // full.
        monster.m_21153_(3);
        Config.general.maxHp.set(33.0);
        Config.general.attackDamage.set(4.0);
        Config.general.followRange.set(16.0);
        Config.general.attackSpeed.set(10);

        assertEquals(33.0, monster.m_21133_(Attributes.f_22276_));
        assertEquals(33.0F, monster.m_21223_());
        assertEquals(4.0, monster.m_21133_(Attributes.f_22281_));
        assertEquals(16.0, monster.m_21133_(Attributes.f_22277_));
        assertEquals(10.0, monster.m_21133_(Attributes.f_22283_));

        // Forge's config watcher posts the reload on its own thread; the mobs change on the
        // server thread, at its next tick.
        Thread watcher = new Thread(() -> Config.general.maxHp.set(44.0));
        watcher.start();
        // join waits until the set has finished, so the unchanged 33 below shows the mob waits for
        // a tick rather than losing a race with the thread.
        watcher.join();
        assertEquals(33.0, monster.m_21133_(Attributes.f_22276_));
        Main.tick(1);
        assertEquals(44.0, monster.m_21133_(Attributes.f_22276_));
    }
}
