// Stand-in for Minecraft's Screen: a titled screen; closing it leaves no screen open.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() {
        return f_96539_;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }
}
