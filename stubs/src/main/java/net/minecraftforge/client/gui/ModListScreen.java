// Stand-in for Forge's mods list: its Config button opens a mod's registered config screen.
package net.minecraftforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;

public class ModListScreen extends Screen {
    public ModListScreen() {
        super(Component.m_237113_("Mods"));
    }

    public void configure(String modId) {
        ConfigScreenHandler.getScreenFor(modId).map(factory -> factory.apply(Minecraft.m_91087_(), this)).ifPresent(Minecraft.m_91087_()::m_91152_);
    }
}
