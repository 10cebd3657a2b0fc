// Stand-in for GeckoLib's GeoEntityRenderer: each frame builds the model, runs the controllers with
// the entity's movement and head look, places the bones in the world and calls render(GeoModel...).
// Nothing is drawn.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3d;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    protected GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context);
        this.modelProvider = modelProvider;
    }

    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack stack, MultiBufferSource buffers, int packedLight) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(entity));
        double dx = entity.m_20185_() - entity.f_19854_, dz = entity.m_20189_() - entity.f_19856_;
        EntityModelData data = new EntityModelData();
        data.headPitch = entity.m_146909_();
        data.netHeadYaw = entity.f_20885_ - entity.f_20883_;
        // Moving here means a squared horizontal step above 1.0E-4, so a step of 0.01 on one axis
        // and 0 on the other gives exactly 1.0E-4 and counts as still; GeckoLib instead tests the
        // limb swing amount against 0.15.
        modelProvider.setCustomAnimations(entity, entity.m_19879_(), new AnimationEvent<>(entity, dx * dx + dz * dz > 1.0E-4, List.of(data)));
        for (GeoBone bone : model.bones) {
            bone.setWorldPosition(new Vector3d(entity.m_20185_() + bone.pivotX / 16, entity.m_20186_() + bone.pivotY / 16, entity.m_20189_() + bone.pivotZ / 16));
        }
        RenderType type = getRenderType(entity, partialTicks, stack, buffers, null, packedLight, getTextureLocation(entity));
        render(model, entity, partialTicks, type, stack, buffers, null, packedLight, 0, 1, 1, 1, 1);
    }

    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, MultiBufferSource buffers, VertexConsumer vertexBuilder, int packedLight, ResourceLocation texture) {
        return RenderType.m_110452_(texture);
    }

    /**
     * Draws nothing in this stub, while GeckoLib renders the model's cubes here with the given
     * render type and colour.
     */
    public void render(GeoModel model, T animatable, float partialTicks, RenderType type, PoseStack stack, MultiBufferSource buffers, VertexConsumer vertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    public ResourceLocation getTextureLocation(T entity) {
        return modelProvider.getTextureResource(entity);
    }
}
