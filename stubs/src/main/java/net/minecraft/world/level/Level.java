// Stand-in for Minecraft's Level: blocks (stone below the ground line, air above, unless set), one
// biome, entities with box queries, sounds. Changes are logged one line each.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
    private static final ProfilerFiller PROFILER = new ProfilerFiller();
    public final boolean f_46443_;
    private final ResourceLocation biome;
    private final int groundY;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final WorldBorder border = new WorldBorder();
    private long gameTime;

    protected Level(boolean clientSide, ResourceLocation biome, int groundY) {
        this.f_46443_ = clientSide;
        this.biome = biome;
        this.groundY = groundY;
    }

    public ResourceLocation biomeId() {
        return biome;
    }

    public int groundY() {
        return groundY;
    }

    public long m_46467_() {
        return gameTime;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.m_123342_() < groundY ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    /**
     * No neighbour updates, lighting or block-change events follow here, only the log line.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        log("block " + pos + " " + old + " -> " + state + ", light " + state.m_60791_());
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // The drop flag is ignored, so nothing drops and no break effects play, unlike Minecraft.
        return !m_8055_(pos).m_60795_() && m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return new Holder<>(new ResourceKey<>(biome));
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        // Spectators are not left out here, unlike Minecraft.
        return entities.stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().m_82381_(box)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_45933_(null, box).stream().filter(type::isInstance).map(type::cast).toList();
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public List<Entity> getEntities() {
        return entities;
    }

    @Nullable
    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    public boolean m_7967_(Entity entity) {
        // Accepts duplicates and always returns true; Minecraft refuses an entity whose UUID is
        // already in the level.
        entities.add(entity);
        log("add " + entity);
        return true;
    }

    public void m_7605_(Entity entity, byte eventId) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
    }

    public WorldBorder m_6857_() {
        return border;
    }

    public ProfilerFiller m_46473_() {
        return PROFILER;
    }

    public void playSound(Entity from, SoundEvent sound, float volume, float pitch) {
        log("sound " + sound + " from " + from);
    }

    public void log(String line) {
        Main.log((f_46443_ ? "[client] " : "[server] ") + line);
    }

    /**
     * Ticks every entity, counting its tick first as the game does, then drops the removed ones.
     */
    protected void tickEntities() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_213877_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
        entities.removeIf(entity -> {
            if (entity.m_213877_()) log("remove " + entity);
            return entity.m_213877_();
        });
    }
}
