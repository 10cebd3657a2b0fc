/*
 * Bootstraps the mod: it registers the common config, adds a Cloth Config screen factory when that
 * library is present, and attaches every deferred register to the mod event bus. The server
 * instance is captured when the server starts, and that shared static lets a later config reload
 * reach every loaded level. On reload of the common spec, each loaded DemogorgonMonster gets its
 * attribute values reapplied from the new config.
 */
package com.dranomex.grievermod;

import com.mojang.logging.LogUtils;
import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.config.cloth.ClothConfigCheck;
import com.dranomex.grievermod.config.cloth.ClothConfigScreenMaker;
import com.dranomex.grievermod.entity.DemogorgonMonster;
import com.dranomex.grievermod.registry.EntityRegistry;
import com.dranomex.grievermod.registry.ItemRegistry;
import com.dranomex.grievermod.registry.ParticleRegistry;
import com.dranomex.grievermod.registry.SensorRegistry;
import com.dranomex.grievermod.registry.SoundRegistry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("demogorgon")
@Mod.EventBusSubscriber
public class DemogorgonMod
{
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String MODID = "demogorgon";

    /**
     * Stays null until ServerStartingEvent fires, so a config reload before any server start
     * reapplies nothing; each new server start overwrites it.
     */
    private static MinecraftServer minecraftServer = null;

    public DemogorgonMod() {
        // Config.COMMON_CONFIG is built in Config's static initializer on first access here, so
        // the spec is complete before Forge reads the file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_CONFIG, "demogorgon.toml");

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The factory is registered only when the check passes, and the lambda calls
        // ClothConfigScreenMaker only when a screen is actually requested.
        if (ClothConfigCheck.isInstalled()) {
            ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class, () ->
                    new ConfigScreenHandler.ConfigScreenFactory((mc, screen) -> ClothConfigScreenMaker.create(screen)));
        }

        // Reapply attribute values to loaded mobs when the config is reloaded
        modEventBus.addListener(this::onConfigChanged);
        // Each deferred register must be attached to the mod bus here in the constructor, before
        // the registry phase, or its entries never get registered.
        EntityRegistry.ENTITIES.register(modEventBus);
        ItemRegistry.ITEMS.register(modEventBus);
        ItemRegistry.BLOCKS.register(modEventBus);
        SoundRegistry.SOUNDS.register(modEventBus);
        SensorRegistry.SENSORS.register(modEventBus);
        ParticleRegistry.PARTICLES.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);

        // ServerStartingEvent is posted on the Forge game bus, not the mod bus, so the listener is
        // added there.
        MinecraftForge.EVENT_BUS.addListener(this::onServerStart);
    }

    private void onServerStart(ServerStartingEvent event) {
        minecraftServer = event.getServer();
    }

    private void onConfigChanged(final ModConfigEvent.Reloading event) {
        // Reloading fires per config file, so the spec identity check ignores other configs; the
        // null check skips reloads that happen with no server running.
        if (event.getConfig().getSpec() == Config.COMMON_CONFIG && minecraftServer != null) {
            // The config watcher thread posts this event, so the mobs are changed on the server
            // thread, between its ticks.
            minecraftServer.execute(() -> {
                for (ServerLevel serverWorld : minecraftServer.m_129785_() ) {
                    for (Entity e : serverWorld.m_8583_()) {
                        // Entities of every other type in the level are left untouched.
                        if (e instanceof DemogorgonMonster){
                            DemogorgonMonster greaverEntity = (DemogorgonMonster) e;
                            greaverEntity.setConfigAttributeValues();
                        }
                    }
                }
            });
        }
    }
}
