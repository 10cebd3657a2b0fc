// Stand-in for GeckoLib's AnimationProcessor: the model's bones by name.
package software.bernie.geckolib3.core.processor;

import java.util.HashMap;
import java.util.Map;

public class AnimationProcessor {
    private final Map<String, IBone> bones = new HashMap<>();

    public void registerModelRenderer(String name, IBone bone) {
        bones.put(name, bone);
    }

    public IBone getBone(String name) {
        return bones.get(name);
    }
}
