// Stand-in for Minecraft's Material; the host's blocks do not tell materials apart.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76310_ = new Material();
    public static final Material STONE = new Material();
}
