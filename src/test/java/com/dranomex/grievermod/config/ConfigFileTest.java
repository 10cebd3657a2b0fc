/*
 * Checks the config file's round trip: the host writes defaults with their comments and ranges, an
 * edit is read back after one tick, and a speed far above its range comes back as 1024.0 both in
 * Config.general and in the rewritten file.
 */
package com.dranomex.grievermod.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ConfigFileTest {
    @Test
    void writesDefaultsThenReadsEditsBackAndSetsBackOutOfRangeValues() throws Exception {
        Host.start();
        Path file = Host.gameDir.resolve("config/demogorgon.toml");
        String written = Files.readString(file);
        // The exact text, tabs and newlines included, pins the layout of a written entry with its
        // comment and range line.
        assertTrue(written.contains("# Chance Entity spawn\n\t# Range: 0.0 ~ 1.0\n\tchanceSpawn = 0.1"), written);
        assertTrue(written.contains("attackMaxDuration = 1200"), written);

        Files.writeString(file, written.replace("maxHp = 20.0", "maxHp = 40.0").replace("speed = 0.4", "speed = 5000.0"));
        Main.tick(1);

        assertEquals(40.0, Config.general.maxHp.get());
        assertEquals(1024.0, Config.general.speed.get());
        assertTrue(Files.readString(file).contains("speed = 1024.0"));
    }
}
