// Stand-in for Minecraft's RenderType: a named way of drawing a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110452_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }
}
