// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_215771_ = new SoundEvent(new ResourceLocation("entity.warden.sonic_boom"));
    public static final SoundEvent f_215775_ = new SoundEvent(new ResourceLocation("entity.warden.agitated"));
    public static final SoundEvent f_215780_ = new SoundEvent(new ResourceLocation("entity.warden.dig"));
}
