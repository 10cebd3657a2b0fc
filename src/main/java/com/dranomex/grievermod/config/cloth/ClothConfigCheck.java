package com.dranomex.grievermod.config.cloth;

import net.minecraftforge.fml.ModList;

/**
 * Cloth Config is optional. Its classes are only touched when this says its mod is loaded.
 */
public class ClothConfigCheck {
    public static boolean isInstalled() {
        return ModList.get().isLoaded("cloth_config");
    }
}
