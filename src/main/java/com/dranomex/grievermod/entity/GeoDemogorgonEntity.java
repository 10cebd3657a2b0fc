/*
 * Chooses the Demogorgon's animations through six GeckoLib controllers. Each controller has a
 * predicate that either sets one looping animation and returns CONTINUE, or clears its cache and
 * returns STOP. The idle and movement predicates step aside whenever an attack type is set, the
 * laser countdown is running, or the pose from m_20089_ is DIGGING or CROAKING; the portal and
 * roar predicates handle those two poses. The attack and laser predicates reset their trigger
 * flags after starting, and laserBeam keeps laserDuration and laserTick in step with f_19797_, the
 * counter tickTimer also reports. Every controller routes custom instruction keyframes to
 * customListener.
 */
package com.dranomex.grievermod.entity;

import com.dranomex.grievermod.config.Config;
import com.dranomex.grievermod.entity.ai.AttackType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GeoDemogorgonEntity extends DemogorgonMonster implements IAnimatable, IAnimationTickable {

    /**
     * Created once per instance by GeckoLibUtil.createFactory(this) and handed back unchanged by
     * getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Laser animation ticks left. laserBeam counts it down once per game tick (laserTick is the
     * last one counted), and while it is above zero the idle and movement controllers stop.
     */
    private int laserDuration = 0;
    /**
     * Holds the f_19797_ value of the last decrement, so several laserBeam calls within one tick
     * value lower laserDuration only once.
     */
    private int laserTick;


    public GeoDemogorgonEntity(EntityType<? extends DemogorgonMonster> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Plays only while standing still with attack type 0 and no laser countdown. CROUCHING and
     * every remaining pose except SPIN_ATTACK get crawl_idle; SPIN_ATTACK alone gets the upright
     * idle.
     */
    private <E extends IAnimatable> PlayState idle(AnimationEvent<E> event) {
        if(!event.isMoving() && getAttackType() ==0 && laserDuration<=0 && this.m_20089_() != Pose.DIGGING && this.m_20089_() != Pose.CROAKING) {

            if(this.m_20089_() == Pose.CROUCHING)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.crawl_idle", ILoopType.EDefaultLoopTypes.LOOP));
            else if (this.m_20089_() == Pose.SPIN_ATTACK)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.idle", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.crawl_idle", ILoopType.EDefaultLoopTypes.LOOP));

            return PlayState.CONTINUE;
        }
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    /**
     * Movement counterpart of idle, with the same exclusions. A client anger level of 0 wins over
     * pose, so an unangered mob in SPIN_ATTACK still crawls. When angered, CROUCHING and DYING use
     * crawl_run, SPIN_ATTACK uses walk and anything else uses crawl.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if((event.isMoving() && getAttackType() ==0 && laserDuration<=0 && this.m_20089_() != Pose.DIGGING && this.m_20089_() != Pose.CROAKING)) {

            if(getClientAngerLevel() == 0)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.crawl", ILoopType.EDefaultLoopTypes.LOOP));
            else if(this.m_20089_() == Pose.CROUCHING)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.crawl_run", ILoopType.EDefaultLoopTypes.LOOP));
            else if(this.m_20089_() == Pose.SPIN_ATTACK)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.walk", ILoopType.EDefaultLoopTypes.LOOP));
            else if (this.m_20089_() == Pose.DYING)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.crawl_run", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.crawl", ILoopType.EDefaultLoopTypes.LOOP));

            return PlayState.CONTINUE;
        }
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    private <E extends IAnimatable> PlayState attack(AnimationEvent<E> event) {
        if(this.getAttackType() != 0) {
            // getAttackType indexes AttackType.values(), so 1, 2 and 3 give LEFT, RIGHT and MOUTH;
            // it must stay within 0..3, and 0 (NULL) never reaches this switch because of the
            // check above.
            switch (AttackType.values()[this.getAttackType()]) {
                case LEFT -> event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.attack_left", ILoopType.EDefaultLoopTypes.LOOP));
                case RIGHT -> event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.attack_right", ILoopType.EDefaultLoopTypes.LOOP));
                case MOUTH -> event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.attack_mouth", ILoopType.EDefaultLoopTypes.LOOP));
            }

            // Resets the attack flag once the animation is chosen; the controller keeps returning
            // CONTINUE only while getAttackType() is still non-zero.
            this.setAttack(false);
            return PlayState.CONTINUE;
        }


        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    private <E extends IAnimatable> PlayState laserBeam(AnimationEvent<E> event) {
        // A vibration attack starts a new countdown only when none is running. With
        // sonicBoomDuration at 40, the first call sets 40 and, on a new tick value, drops it to
        // 39. By the 40th distinct tick it reaches 0, and the next tick stops the beam.
        if(this.isVibrationAttack() && this.laserDuration <= 0)
            this.laserDuration =  Config.general.sonicBoomDuration.get();

        if(this.laserDuration > 0) {
            if(this.laserTick != this.f_19797_)
                this.laserDuration--;
            this.laserTick = this.f_19797_;
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.laserbeam", ILoopType.EDefaultLoopTypes.LOOP));
            // Cleared on every running call, so a vibration attack requested mid-beam is dropped
            // rather than queued as a second beam.
            this.setVibrationAttack(false);
            return PlayState.CONTINUE;
        }
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    private <E extends IAnimatable> PlayState portal(AnimationEvent<E> event) {
        if(this.m_20089_() == Pose.DIGGING) {
            // Particles are spawned each time this predicate runs in the DIGGING pose, not once
            // per dig.
            clientPortalParticles();
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.portal_crawl", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    private <E extends IAnimatable> PlayState roar(AnimationEvent<E> event) {
        if(this.m_20089_() == Pose.CROAKING) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.demogorgon.scream", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }
    
    @Override
    public void registerControllers(AnimationData data) {

        // All six controllers use a transition length of 0, so each switches animations without
        // blending; they are added to data in this order.
        AnimationController<GeoDemogorgonEntity> idleController = new AnimationController<>(this, "idleController", 0, this::idle);
        AnimationController<GeoDemogorgonEntity> controller = new AnimationController<>(this, "controller", 0, this::predicate);
        AnimationController<GeoDemogorgonEntity> attackController = new AnimationController<>(this, "attackController", 0, this::attack);
        AnimationController<GeoDemogorgonEntity> laserController = new AnimationController<>(this, "laserController", 0, this::laserBeam);
        AnimationController<GeoDemogorgonEntity> portalController = new AnimationController<>(this, "portalController", 0, this::portal);
        AnimationController<GeoDemogorgonEntity> roarController = new AnimationController<>(this, "roarController", 0, this::roar);

        
        idleController.registerCustomInstructionListener(this::customListener);
        controller.registerCustomInstructionListener(this::customListener);
        attackController.registerCustomInstructionListener(this::customListener);
        laserController.registerCustomInstructionListener(this::customListener);
        portalController.registerCustomInstructionListener(this::customListener);
        roarController.registerCustomInstructionListener(this::customListener);

        data.addAnimationController(idleController);
        data.addAnimationController(controller);
        data.addAnimationController(attackController);
        data.addAnimationController(laserController);
        data.addAnimationController(portalController);
        data.addAnimationController(roarController);
    }

    /**
     * Any custom instruction keyframe, whatever its content, sends the literal text KeyFraming to
     * the local player via m_5661_ with true; with no local player it does nothing.
     */
    private <ENTITY extends IAnimatable> void customListener(CustomInstructionKeyframeEvent<ENTITY> event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.m_5661_(Component.m_237113_("KeyFraming"), true);
        }
    }


    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public int tickTimer() {
        // This is the same counter laserBeam compares against laserTick.
        return this.f_19797_;
    }
}
