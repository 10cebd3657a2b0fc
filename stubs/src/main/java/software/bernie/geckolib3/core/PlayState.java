// Stand-in for GeckoLib's PlayState.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE, STOP
}
