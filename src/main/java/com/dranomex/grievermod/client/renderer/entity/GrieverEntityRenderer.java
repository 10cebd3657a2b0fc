/*
 * Draws GeoDemogorgonEntity with its GeckoLib model and spawns a particle at the "leftear" bone's
 * world position. A single renderer instance serves every monster, so a WeakHashMap keyed by
 * entity remembers the last tick value each was drawn on; entries go away once an entity is no
 * longer referenced elsewhere. The particle spawns only when that value changes, then normal
 * GeckoLib rendering runs.
 */
package com.dranomex.grievermod.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.dranomex.grievermod.client.model.entity.GrieverEntityModel;
import com.dranomex.grievermod.entity.GeoDemogorgonEntity;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GrieverEntityRenderer extends GeoEntityRenderer<GeoDemogorgonEntity> {

    /**
     * The last tick each monster was rendered on. One renderer draws every monster, so a monster
     * not in it yet spawns a particle on its first render.
     */
    private final Map<GeoDemogorgonEntity, Integer> currentTick = new WeakHashMap<>();

    public GrieverEntityRenderer(EntityRendererProvider.Context renderManager) {
        // The model instance is shared by all entities this renderer draws.
        super(renderManager, new GrieverEntityModel());
    }

    @Override
    public RenderType getRenderType(GeoDemogorgonEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Only the entity's texture decides the render type; the buffer, light and partialTicks
        // arguments are ignored.
        return RenderType.m_110452_(this.getTextureLocation(animatable));
    }

    @Override
    public void render(GeoModel model, GeoDemogorgonEntity animatable, float partialTicks, RenderType type, PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Spawn the ear particle once per entity tick, not once per frame
        Integer lastTick = currentTick.get(animatable);
        // Comparing with != unboxes the Integer, so values are compared, not references; e.g.
        // stored 40 and f_19797_ 41 spawns a particle and stores 41, while another frame at 41
        // skips.
        if (lastTick == null || lastTick != animatable.f_19797_) {
            currentTick.put(animatable, animatable.f_19797_);

            // Without a "leftear" bone no particle spawns, but the tick is still recorded above.
            if (model.getBone("leftear").isPresent()) {
                // The spawn position is the bone's world position from the model as last posed by
                // a previous render.
                animatable.m_20193_().m_7106_(ParticleTypes.f_123760_, ((GeoBone) model.getBone("leftear").get()).getWorldPosition().f_86214_, ((GeoBone) model.getBone("leftear").get()).getWorldPosition().f_86215_, ((GeoBone) model.getBone("leftear").get()).getWorldPosition().f_86216_, animatable.m_217043_().m_188500_()-0.5d, -animatable.m_217043_().m_188500_(), animatable.m_217043_().m_188500_()-0.5d);
            }
        }

        // Drawing runs every frame whether or not a particle spawned.
        super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
