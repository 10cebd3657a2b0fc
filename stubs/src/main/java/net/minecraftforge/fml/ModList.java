// Stand-in for Forge's ModList: the mods the loader found.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final List<ModContainer> mods = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return getModContainerById(modId).isPresent();
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst();
    }

    /**
     * Returns the live list of containers; Forge returns mod infos.
     */
    public List<ModContainer> getMods() {
        return mods;
    }
}
