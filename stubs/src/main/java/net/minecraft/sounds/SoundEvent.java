// Stand-in for Minecraft's SoundEvent: a sound known by its location.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation m_11660_() {
        return location;
    }

    public String toString() {
        return location.toString();
    }
}
