// Stand-in for Minecraft's SoundType; blocks here make no sounds.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
}
