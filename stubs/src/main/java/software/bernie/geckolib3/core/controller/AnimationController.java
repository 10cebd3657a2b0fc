// Stand-in for GeckoLib's AnimationController: each frame its predicate picks an animation, which
// must exist in the animation file; the instructions of that animation's timeline reach the listener
// once each after it starts. No keyframes are interpolated.
package software.bernie.geckolib3.core.controller;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private ICustomInstructionListener<T> customInstructionListener;
    private AnimationBuilder requested;
    private String currentAnimation;
    private int startTick;
    private final Set<String> firedInstructions = new HashSet<>();

    /**
     * The transitionLength argument is ignored in this stub; GeckoLib blends from one animation to
     * the next over that many ticks.
     */
    public AnimationController(T animatable, String name, float transitionLength, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.predicate = predicate;
    }

    public String getName() {
        return name;
    }

    public String getCurrentAnimation() {
        return currentAnimation;
    }

    public void setAnimation(AnimationBuilder builder) {
        requested = builder;
    }

    public void clearAnimationCache() {
        requested = null;
    }

    public void registerCustomInstructionListener(ICustomInstructionListener<T> listener) {
        customInstructionListener = listener;
    }

    public void process(int tick, AnimationEvent<T> event, Map<String, JsonObject> animations) {
        requested = null;
        event.setController(this);
        if (predicate.test(event) == PlayState.STOP || requested == null) {
            currentAnimation = null;
            return;
        }
        // Only the first queued animation plays and its loop type is ignored, whereas GeckoLib
        // plays a builder's animations one after another.
        String animation = requested.getAnimationNames().get(0);
        JsonObject json = animations.get(animation);
        if (json == null) throw new IllegalStateException("Could not find animation " + animation);
        if (!animation.equals(currentAnimation)) {
            currentAnimation = animation;
            startTick = tick;
            firedInstructions.clear();
        }
        if (customInstructionListener == null || !json.has("timeline")) return;
        for (Map.Entry<String, com.google.gson.JsonElement> keyframe : json.getAsJsonObject("timeline").entrySet()) {
            if ((tick - startTick) / 20.0 >= Double.parseDouble(keyframe.getKey()) && firedInstructions.add(keyframe.getKey())) {
                customInstructionListener.executeInstruction(new CustomInstructionKeyframeEvent<>(animatable, keyframe.getValue().getAsString()));
            }
        }
    }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    public interface ICustomInstructionListener<A extends IAnimatable> {
        void executeInstruction(CustomInstructionKeyframeEvent<A> event);
    }
}
