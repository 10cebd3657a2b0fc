// Stand-in for GeckoLib's AnimationEvent: what a controller's predicate is asked with.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;

import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T> {
    private final boolean isMoving;
    private final List<Object> extraData;
    private AnimationController<?> controller;

    /**
     * The animatable is not kept here, while GeckoLib's event returns it from getAnimatable.
     */
    public AnimationEvent(T animatable, boolean isMoving, List<Object> extraData) {
        this.isMoving = isMoving;
        this.extraData = extraData;
    }

    public boolean isMoving() {
        return isMoving;
    }

    public AnimationController<?> getController() {
        return controller;
    }

    public void setController(AnimationController<?> controller) {
        this.controller = controller;
    }

    public <D> List<D> getExtraDataOfType(Class<D> type) {
        return extraData.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
