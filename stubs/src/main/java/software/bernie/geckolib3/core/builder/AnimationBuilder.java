// Stand-in for GeckoLib's AnimationBuilder: the animations to play, in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    final List<String> names = new ArrayList<>();

    public AnimationBuilder addAnimation(String name, ILoopType loopType) {
        names.add(name);
        return this;
    }

    public List<String> getAnimationNames() {
        return names;
    }
}
