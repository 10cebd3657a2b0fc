// Stand-in for Minecraft's LocalPlayer: the client's copy of the joined player; action-bar messages
// go to the overlay.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    public void m_5661_(Component message, boolean actionBar) {
        Minecraft.m_91087_().f_91065_.m_93063_(message, false);
    }
}
