// Stand-in for Minecraft's client Particle: position, velocity, age and lifetime. The engine makes
// a plain one for a type without a registered provider.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

public class Particle {
    protected final ClientLevel f_107208_;
    public double f_107212_;
    public double f_107213_;
    public double f_107214_;
    public double f_107215_;
    public double f_107216_;
    public double f_107217_;
    public int f_107224_;
    public int f_107225_;
    public ParticleOptions type;
    private boolean removed;

    public Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        this.f_107225_ = (int) (4.0F / ((float) Math.random() * 0.9F + 0.1F));
    }

    /**
     * Moves by velocity alone, whereas the game's particle tick also applies gravity, friction and
     * block collision.
     */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
    }

    public void m_107274_() {
        removed = true;
    }

    public boolean m_107276_() {
        return !removed;
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
