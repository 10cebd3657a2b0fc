// Stand-in for Minecraft's ServerLevel: ticks its entities between the level tick events and
// forwards entity events and particles to the client.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ClientLevel client;

    public ServerLevel(MinecraftServer server, ResourceLocation biome, int groundY) {
        super(false, biome, groundY);
    }

    public Iterable<Entity> m_8583_() {
        return getEntities();
    }

    public Entity m_8791_(UUID uuid) {
        return getEntities().stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Returns count, not Minecraft's number of players reached, and ignores speed; count 0 still
     * draws one motionless particle, where Minecraft moves it by spread times speed.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        if (client == null) return 0;
        for (int i = 0; i < Math.max(count, 1); i++) {
            client.m_7106_(particle, x + spread(xDist), y + spread(yDist), z + spread(zDist), 0, 0, 0);
        }
        return count;
    }

    private double spread(double spread) {
        return spread == 0 ? 0 : new java.util.Random().nextGaussian() * spread;
    }

    public void m_7605_(Entity entity, byte eventId) {
        Entity copy = client == null ? null : client.m_6815_(entity.m_19879_());
        if (copy != null) copy.m_7822_(eventId);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
