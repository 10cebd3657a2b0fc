// Stand-in for Minecraft's in-game Gui: holds the action-bar (overlay) message.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class Gui {
    public Component f_92990_;

    public void m_93063_(Component message, boolean animateColor) {
        f_92990_ = message;
        Main.log("[client] overlay message " + message.getString());
    }
}
