// Stand-in for Forge's ModLoadingContext: registrations made by the mod being constructed.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    ModContainer active;

    /**
     * One instance for the whole program here, whereas Forge keeps one loading context per thread.
     */
    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return active;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        // Kept in a static list here; Forge adds the config to the active mod container instead.
        CONFIGS.add(new ModConfig(type, spec, active, fileName));
        Main.log("registered " + type + " config " + fileName + " for " + active.getModId());
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        active.extensionPoints.put(point, extension);
        Main.log("registered " + point.getSimpleName() + " for " + active.getModId());
    }
}
