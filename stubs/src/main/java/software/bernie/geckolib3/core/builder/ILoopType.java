// Stand-in for GeckoLib's ILoopType.
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
    enum EDefaultLoopTypes implements ILoopType {
        LOOP, PLAY_ONCE, HOLD_ON_LAST_FRAME
    }
}
