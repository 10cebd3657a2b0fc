// Stand-in for the Minecraft client, in the server's process: its level mirrors the server level
// the player is in (entities made from their type and add packet, then position and changed synched
// data copied each tick), the local player, music, screen, particles and entity renderers.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    private static final MultiBufferSource BUFFERS = new MultiBufferSource() {
    };
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Gui f_91065_ = new Gui();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final MusicManager musicManager = new MusicManager();
    private ServerPlayer serverPlayer;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public MusicManager m_91397_() {
        return musicManager;
    }

    /**
     * This only stores and logs the screen, whereas the game's setScreen also closes out the
     * previous screen and initialises the new one.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        Main.log("[client] screen " + (screen == null ? "closed" : screen.m_96636_().getString()));
    }

    public void join(ServerPlayer player) {
        serverPlayer = player;
        ServerLevel server = (ServerLevel) player.f_19853_;
        f_91073_ = new ClientLevel(server.biomeId(), server.groundY());
        server.client = f_91073_;
        f_91074_ = new LocalPlayer(f_91073_);
        f_91074_.m_141965_((ClientboundAddEntityPacket) player.m_5654_());
        f_91073_.m_7967_(f_91074_);
    }

    public void tick() {
        sync();
        f_91073_.tick();
        f_91061_.tick();
        render();
    }

    /**
     * The game's client learns of entities from network packets. Here each tick copies them
     * straight from the server level instead.
     */
    private void sync() {
        ServerLevel server = (ServerLevel) serverPlayer.f_19853_;
        for (Entity entity : server.getEntities()) {
            if (entity instanceof Player && entity != serverPlayer) continue;
            Entity copy = f_91073_.m_6815_(entity.m_19879_());
            if (copy == null) {
                copy = entity.m_6095_().m_20615_(f_91073_);
                copy.m_141965_((ClientboundAddEntityPacket) entity.m_5654_());
                copy.m_20088_().assignValues(entity.m_20088_().pack(true));
                f_91073_.m_7967_(copy);
                continue;
            }
            copy.f_19854_ = copy.m_20185_();
            copy.f_19855_ = copy.m_20186_();
            copy.f_19856_ = copy.m_20189_();
            copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            copy.m_146922_(entity.m_146908_());
            copy.m_146926_(entity.m_146909_());
            if (entity instanceof LivingEntity living) {
                ((LivingEntity) copy).m_5616_(living.f_20885_);
                ((LivingEntity) copy).m_5618_(living.f_20883_);
            }
            copy.m_20088_().assignValues(entity.m_20088_().pack(false));
        }
        for (Entity copy : f_91073_.getEntities()) {
            if (server.m_6815_(copy.m_19879_()) == null) copy.m_146870_();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render() {
        for (Entity entity : List.copyOf(f_91073_.getEntities())) {
            EntityRenderer renderer = renderers.get(entity.m_6095_());
            // Partial tick and packed light are fixed here, whereas the game passes the frame's
            // partial tick and the light at the entity.
            if (renderer != null) renderer.m_7392_(entity, entity.m_146908_(), 1.0F, new PoseStack(), BUFFERS, 0xF000F0);
        }
    }
}
