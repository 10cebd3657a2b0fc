// Stand-in for Minecraft's MusicManager: the music playing now, if any.
package net.minecraft.client.sounds;

import net.minecraft.client.main.Main;
import net.minecraft.sounds.Music;

public class MusicManager {
    private Music playing;

    /**
     * Only records and logs; Minecraft also plays the track.
     */
    public void m_120184_(Music music) {
        playing = music;
        Main.log("[client] music start " + music.m_11631_());
    }

    public void m_120186_() {
        if (playing != null) Main.log("[client] music stop " + playing.m_11631_());
        playing = null;
    }

    public boolean m_120187_(Music music) {
        return playing != null && playing.m_11631_().m_11660_().equals(music.m_11631_().m_11660_());
    }
}
