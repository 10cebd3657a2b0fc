// Stand-in for the game's start: loads the mods as Forge does, makes a small flat world in the deep
// dark (stone ground, air above, a few torches), lets one survival player join and runs the server
// and client ticks it is told to, logging what the host sees.
//   java net.minecraft.client.main.Main [ticks] [gameDir]
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
    public static final int GROUND = 64;
    public static final List<String> LOG = new ArrayList<>();
    private static final Logger LOGGER = LoggerFactory.getLogger("host");
    public static MinecraftServer server;
    public static ServerLevel level;
    public static ServerPlayer player;
    public static Minecraft minecraft;

    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 1 ? args[1] : "run"));
        tick(args.length > 0 ? Integer.parseInt(args[0]) : 200);
    }

    public static void log(String line) {
        LOG.add(line);
        LOGGER.info(line);
    }

    /**
     * Forge's start-up order: registries (blocks before items), attributes, config, client
     * registrations, then the server starts and the player joins.
     */
    public static void start(Path gameDir) throws Exception {
        minecraft = new Minecraft();
        ModLoader.loadMods(true);
        for (ForgeRegistry<?> registry : ForgeRegistries.ORDER) ModLoader.postModBusEvent(new RegisterEvent(registry));
        ModLoader.postModBusEvent(new EntityAttributeCreationEvent());
        for (ModConfig config : ModLoadingContext.CONFIGS) config.load(gameDir.resolve("config"));
        ModLoader.postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
        ModLoader.postModBusEvent(new RegisterParticleProvidersEvent());
        server = new MinecraftServer();
        level = new ServerLevel(server, new ResourceLocation("deep_dark"), GROUND);
        server.addLevel(level);
        level.m_46597_(new BlockPos(4, GROUND, 0), Blocks.f_50081_.m_49966_());
        level.m_46597_(new BlockPos(-4, GROUND, 3), Blocks.f_50081_.m_49966_());
        level.m_46597_(new BlockPos(-6, GROUND + 1, -6), Blocks.f_50069_.m_49966_());
        level.m_46597_(new BlockPos(-6, GROUND + 1, -5), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.SOUTH));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        player = server.placeNewPlayer(level, 0.5, GROUND, 0.5);
        minecraft.join(player);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            minecraft.tick();
        }
    }
}
