// Stand-in for Forge's mod loader: finds each mod through META-INF/mods.toml, constructs its @Mod
// class and registers its @Mod.EventBusSubscriber classes on the MOD or FORGE bus.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    /**
     * Every mod is listed before the first one is constructed, so a mod can check for another.
     */
    public static void loadMods(boolean client) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Map<ModContainer, List<Class<?>>> found = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<Class<?>> classes = scan(url.toURI(), loader);
            for (Config info : TomlFormat.instance().createParser().parse(url).<List<Config>>get("mods")) {
                ModContainer container = new ModContainer(info.get("modId"));
                ModList.get().mods.add(container);
                found.put(container, classes);
            }
        }
        // Mods are constructed one at a time, in the order their mods.toml files are found; Forge
        // first sorts mods by their declared dependencies.
        for (Map.Entry<ModContainer, List<Class<?>>> mod : found.entrySet()) {
            ModContainer container = mod.getKey();
            String modId = container.getModId();
            ModLoadingContext.get().active = container;
            Main.log("loading mod " + modId);
            for (Class<?> type : mod.getValue()) {
                Mod annotation = type.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(modId)) type.getDeclaredConstructor().newInstance();
            }
            for (Class<?> type : mod.getValue()) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) continue;
                if (!Arrays.asList(subscriber.value()).contains(dist)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    private static List<Class<?>> scan(URI tomlUri, ClassLoader loader) throws Exception {
        if (tomlUri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(tomlUri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        Path root = Path.of(tomlUri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class") || name.contains("-")) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace(file.getFileSystem().getSeparator(), "."), false, loader));
            }
        }
        return classes;
    }

    /**
     * Posts an event on every mod's own bus.
     */
    public static void postModBusEvent(Event event) {
        ModList.get().getMods().forEach(mod -> mod.getEventBus().post(event));
    }
}
