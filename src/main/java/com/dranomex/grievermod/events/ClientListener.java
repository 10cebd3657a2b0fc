/*
 * Hooks the mod's renderer for the Demogorgon entity type into the client's renderer registration.
 */
package com.dranomex.grievermod.events;

import com.dranomex.grievermod.client.renderer.entity.GrieverEntityRenderer;
import com.dranomex.grievermod.registry.EntityRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only registrations on the mod bus; a dedicated server never loads this class.
 */
@Mod.EventBusSubscriber(modid = "demogorgon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientListener {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference is passed as a factory, so no renderer is built here; the
        // client makes it when it needs one.
        event.registerEntityRenderer(EntityRegistry.DEMOGORGON_ENTITY.get(), GrieverEntityRenderer::new);
    }
}
