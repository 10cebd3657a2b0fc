// Stand-in for GeckoLib's GeoBone: a bone's pivot, rotation and place in the world.
package software.bernie.geckolib3.geo.render.built;

import com.mojang.math.Vector3d;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    public final String name;
    public final float pivotX;
    public final float pivotY;
    public final float pivotZ;
    private float rotationX;
    private Vector3d worldPosition = new Vector3d(0, 0, 0);

    public GeoBone(String name, float pivotX, float pivotY, float pivotZ) {
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }

    public void setRotationX(float value) {
        rotationX = value;
    }

    public void setRotationY(float value) {
        // No keyframes are interpolated here, so only the head's pitch is read back.
    }

    public float getRotationX() {
        return rotationX;
    }

    public Vector3d getWorldPosition() {
        return worldPosition;
    }

    public void setWorldPosition(Vector3d worldPosition) {
        this.worldPosition = worldPosition;
    }
}
