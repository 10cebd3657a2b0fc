// Stand-in for GeckoLib's EntityModelData: the head's look, in degrees.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public float headPitch;
    public float netHeadYaw;
}
