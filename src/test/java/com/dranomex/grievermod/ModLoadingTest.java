/*
 * Checks that starting the host registers the mod's config, config screen, registry entries and
 * sounds, each exactly once, by counting lines in the host's log and reading the Forge registries.
 */
package com.dranomex.grievermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void registersEverythingWhileStarting() {
        assertEquals(1, Host.logged("registered COMMON config demogorgon.toml for demogorgon"));
        assertEquals(1, Host.logged("registered ConfigScreenFactory for demogorgon"));
        // Each id is asserted on its own with the id as message, so a failure names the entry that
        // was logged zero times or twice.
        for (String id : List.of("entity_type demogorgon:deep_dweller", "item demogorgon:deep_dweller_spawn_egg", "item demogorgon:torch",
                "block demogorgon:torch", "block demogorgon:wall_torch", "sensor_type demogorgon:demogorgon_entity_sensor", "particle_type demogorgon:laser_particle")) {
            assertEquals(1, Host.logged("registered " + id), id);
        }
        // Counts every sound event in the demogorgon namespace; adding or removing a sound changes
        // the expected 12.
        assertEquals(12, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(id -> id.m_135827_().equals("demogorgon")).count());
        assertTrue(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("demogorgon:deep_dweller")) != null);
    }
}
