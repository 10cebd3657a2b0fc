// Stand-in for Minecraft's TextureSheetParticle: a particle showing one sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    public TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected void m_108335_(SpriteSet sprites) {
        // Fresh RandomSource here; Minecraft passes the particle's own random.
        sprite = sprites.m_213979_(net.minecraft.util.RandomSource.m_216327_());
    }
}
