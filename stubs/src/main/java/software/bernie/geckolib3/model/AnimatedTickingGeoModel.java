// Stand-in for GeckoLib's AnimatedTickingGeoModel, for animatables with their own clock.
package software.bernie.geckolib3.model;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;

public abstract class AnimatedTickingGeoModel<T extends IAnimatable & IAnimationTickable> extends AnimatedGeoModel<T> {
}
