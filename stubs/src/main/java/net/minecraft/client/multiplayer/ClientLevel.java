// Stand-in for Minecraft's ClientLevel: the client's copy of a level; particles go to the engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ClientLevel extends Level {
    public ClientLevel(ResourceLocation biome, int groundY) {
        super(true, biome, groundY);
    }

    /**
     * Every particle goes straight to the engine, with none of the game client's distance or
     * particle-setting checks.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, xd, yd, zd);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
