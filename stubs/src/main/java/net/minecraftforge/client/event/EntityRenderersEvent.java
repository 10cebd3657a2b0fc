// Stand-in for Forge's EntityRenderersEvent and its RegisterRenderers.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            // Builds the renderer at once; Forge only records the provider.
            Minecraft.m_91087_().renderers.put(type, provider.create(new EntityRendererProvider.Context()));
        }
    }
}
