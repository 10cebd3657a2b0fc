// Stand-in for Minecraft's ParticleEngine: providers registered per type, with the sprites their
// particles/<name>.json lists; particles are made, ticked and dropped when they expire.
package net.minecraft.client.particle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        List<TextureAtlasSprite> sprites = loadSprites(ForgeRegistries.PARTICLE_TYPES.getKey(type));
        providers.put(type, registration.create(random -> sprites.get(random.m_188503_(sprites.size()))));
    }

    private static List<TextureAtlasSprite> loadSprites(ResourceLocation id) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        ClassLoader loader = ParticleEngine.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json")) {
            if (in == null) throw new IllegalStateException("Missing particle definition for " + id);
            for (var texture : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(texture.getAsString());
                if (loader.getResource("assets/" + name.m_135827_() + "/textures/particle/" + name.m_135815_() + ".png") == null) {
                    throw new IllegalStateException("Missing texture " + name + " for particle " + id);
                }
                sprites.add(new TextureAtlasSprite(name));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return sprites;
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        // A type with no registered provider gets a plain Particle here, whereas in the game no
        // provider means no particle is made.
        Particle particle = provider != null ? provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd) : new Particle(Minecraft.m_91087_().f_91073_, x, y, z);
        if (particle != null) {
            particle.type = options;
            particles.add(particle);
        }
        return particle;
    }

    /**
     * There is no cap on live particles here, unlike the game's engine, which keeps a bounded
     * queue per render type.
     */
    public void tick() {
        List.copyOf(particles).forEach(Particle::m_5989_);
        particles.removeIf(particle -> !particle.m_107276_());
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
