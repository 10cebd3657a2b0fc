// Stand-in for Minecraft's server: its levels and players, and the server tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();

    public Iterable<ServerLevel> m_129785_() {
        return levels;
    }

    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    public ServerPlayer placeNewPlayer(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(x, y, z, 0, 0);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * An edited config file is reloaded here, once a tick, in place of Forge's file watcher.
     */
    public void tick() {
        ModLoadingContext.CONFIGS.forEach(ModConfig::reloadIfEdited);
        levels.forEach(ServerLevel::tick);
    }
}
