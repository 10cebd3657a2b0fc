/*
 * Replays mod loading in order: mods, then every registry event, then each config loaded into a
 * temporary directory, then the attribute creation event. It checks that the demogorgon's default
 * f_22276_ comes out as 20.0.
 */
package com.dranomex.grievermod.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dranomex.grievermod.registry.EntityRegistry;

import java.nio.file.Files;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

class CommonListenerTest {
    /**
     * Main's start-up calls, with the config loaded before the attribute event.
     */
    @Test
    void attributesAreRegisteredWhenTheConfigLoadsFirst() throws Exception {
        ModLoader.loadMods(true);
        for (ForgeRegistry<?> registry : ForgeRegistries.ORDER) ModLoader.postModBusEvent(new RegisterEvent(registry));
        // Each config loads from a newly created temporary directory, so no file from an earlier
        // run is read.
        for (ModConfig config : ModLoadingContext.CONFIGS) config.load(Files.createTempDirectory("demogorgon"));
        ModLoader.postModBusEvent(new EntityAttributeCreationEvent());

        // Reads the value through DefaultAttributes, so it holds only if the creation event
        // registered the entity's attributes.
        assertEquals(20.0, DefaultAttributes.m_22297_(EntityRegistry.DEMOGORGON_ENTITY.get()).createInstances().get(Attributes.f_22276_).m_22135_());
    }
}
