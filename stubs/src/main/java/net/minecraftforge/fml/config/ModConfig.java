// Stand-in for Forge's ModConfig: a spec bound to config/<file>. Loading writes the defaults with
// their comments when the file is missing; saving or editing the file posts the reloading event.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModConfig {
    static {
        // As in Forge, values stay in the order they are defined.
        Config.setInsertionOrderPreserved(true);
    }

    private final ForgeConfigSpec spec;
    private final String fileName;
    private final ModContainer container;
    private Path file;
    private CommentedConfig configData;
    private String lastText;

    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
        this.container = container;
        spec.setModConfig(this);
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public boolean isLoaded() {
        return configData != null;
    }

    public CommentedConfig getConfigData() {
        return configData;
    }

    public void load(Path configDir) {
        file = configDir.resolve(fileName);
        read();
        container.getEventBus().post(new ModConfigEvent.Loading(this));
    }

    private void read() {
        try {
            String text = Files.exists(file) ? Files.readString(file) : "";
            CommentedConfig config = TomlFormat.instance().createParser().parse(text);
            configData = config;
            lastText = text;
            if (spec.correct(config) || text.isEmpty()) write();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void write() throws IOException {
        Files.createDirectories(file.getParent());
        lastText = TomlFormat.instance().createWriter().writeToString(configData);
        Files.writeString(file, lastText);
    }

    public void save() {
        try {
            write();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Posts Reloading at once, whereas Forge's save only writes the file and the event follows
        // from its file watcher.
        container.getEventBus().post(new ModConfigEvent.Reloading(this));
    }

    /**
     * Called each server tick, in place of Forge's file watcher.
     */
    public void reloadIfEdited() {
        try {
            if (file != null && Files.exists(file) && !Files.readString(file).equals(lastText)) {
                read();
                container.getEventBus().post(new ModConfigEvent.Reloading(this));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
