// Stand-in for Minecraft's AngerLevel: calm, agitated and angry by anger points.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public enum AngerLevel {
    CALM(0, "entity.warden.listening"), AGITATED(40, "entity.warden.listening_angry"), ANGRY(80, "entity.warden.listening_angry");

    private final int minimumAnger;
    private final SoundEvent listeningSound;

    AngerLevel(int minimumAnger, String listeningSound) {
        this.minimumAnger = minimumAnger;
        // Minecraft uses its registered warden sounds here and also gives each level an ambient
        // sound.
        this.listeningSound = new SoundEvent(new ResourceLocation(listeningSound));
    }

    public int m_219226_() {
        return minimumAnger;
    }

    public SoundEvent m_219235_() {
        return listeningSound;
    }

    public boolean m_219236_() {
        return this == ANGRY;
    }

    public static AngerLevel m_219227_(int anger) {
        return anger >= ANGRY.minimumAnger ? ANGRY : anger >= AGITATED.minimumAnger ? AGITATED : CALM;
    }
}
