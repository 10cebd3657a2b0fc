// Stand-in for Minecraft's server: its levels and players, and the server tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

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
     * Runs the task now on the server thread; from another thread it waits for the next tick.
     */
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run();
        else tasks.add(task);
    }

    /**
     * An edited config file is reloaded here, once a tick, in place of Forge's file watcher.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ModLoadingContext.CONFIGS.forEach(ModConfig::reloadIfEdited);
        levels.forEach(ServerLevel::tick);
    }
}
