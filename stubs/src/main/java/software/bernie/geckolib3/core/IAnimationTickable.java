// Stand-in for GeckoLib's IAnimationTickable: the animation clock.
package software.bernie.geckolib3.core;

public interface IAnimationTickable {
    int tickTimer();
}
