// Stand-in for GeckoLib's GeoModel: the bones built from a geo file.
package software.bernie.geckolib3.geo.render.built;

import java.util.List;
import java.util.Optional;

public class GeoModel {
    public final List<GeoBone> bones;

    public GeoModel(List<GeoBone> bones) {
        this.bones = bones;
    }

    public Optional<GeoBone> getBone(String name) {
        return bones.stream().filter(bone -> bone.name.equals(name)).findFirst();
    }
}
