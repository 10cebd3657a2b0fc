// Stand-in for Forge's ConfigScreenHandler: the config screen a mod registered, if any.
package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModList;

public class ConfigScreenHandler {
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {
    }

    /**
     * Takes a mod id, where Forge takes the mod's info.
     */
    public static Optional<BiFunction<Minecraft, Screen, Screen>> getScreenFor(String modId) {
        return ModList.get().getModContainerById(modId).flatMap(mod -> mod.getCustomExtension(ConfigScreenFactory.class)).map(ConfigScreenFactory::screenFunction);
    }
}
