// Stand-in for Minecraft's TextureAtlasSprite: one particle texture, known by its location.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
