/*
 * Supplies the animated model, animation and texture locations for GeoDemogorgonEntity and turns
 * the head bone toward the look direction each animation pass. The head angles come from the
 * EntityModelData attached to the animation event, converted from degrees to radians.
 */
package com.dranomex.grievermod.client.model.entity;

import com.dranomex.grievermod.DemogorgonMod;
import com.dranomex.grievermod.entity.GeoDemogorgonEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Pose;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class GrieverEntityModel extends AnimatedTickingGeoModel<GeoDemogorgonEntity> {

    @Override
    public ResourceLocation getAnimationResource(GeoDemogorgonEntity entity) {
        // All three paths resolve inside the mod's asset namespace, so the files must sit under
        // that namespace's assets folder.
        return new ResourceLocation(DemogorgonMod.MODID, "animations/demogorgon.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(GeoDemogorgonEntity object) {
        return new ResourceLocation(DemogorgonMod.MODID, "geo/demogorgon.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GeoDemogorgonEntity object) {
        return new ResourceLocation(DemogorgonMod.MODID, "textures/model/entity/demogorgon.png");
    }

    @Override
    public void setCustomAnimations(GeoDemogorgonEntity animatable, int instanceId, AnimationEvent animationEvent) {
        super.setCustomAnimations(animatable, instanceId, animationEvent);
        // getBone can return null when the geo model has no bone named "head"; the check below
        // makes the rotation a no-op then.
        IBone head = this.getAnimationProcessor().getBone("head");

        // Takes the first EntityModelData entry, so the event is expected to carry at least one.
        EntityModelData extraData = (EntityModelData) animationEvent.getExtraDataOfType(EntityModelData.class).get(0);

        if (head != null) {

            // In CROUCHING or CROAKING pose the head keeps whatever the animation set, with no
            // look-based rotation.
            if (!(animatable.m_20089_() == Pose.CROUCHING) && !(animatable.m_20089_() == Pose.CROAKING)) {

                // Head follows the look direction only when the mob has AI
                if (!animatable.m_21525_()) {
                    // Degrees times π/180 give radians, e.g. headPitch 90 gives about 1.5708.
                    head.setRotationX(extraData.headPitch * ((float)Math.PI / 180F));
                    head.setRotationY(extraData.netHeadYaw * ((float)Math.PI / 180F));
                }
            }
        }
    }
}
