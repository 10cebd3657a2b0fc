// Stand-in for Forge's ForgeConfigSpec: typed values with defaults, comments and ranges, kept in a
// TOML file through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.config.ModConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private ModConfig modConfig;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    public void setModConfig(ModConfig modConfig) {
        this.modConfig = modConfig;
    }

    /**
     * Fills in missing values, sets back wrong or out-of-range ones and writes the comments.
     * Returns whether anything had to be corrected.
     */
    public boolean correct(CommentedConfig config) {
        // Returns a flag, not Forge's count of corrections, and keeps keys the spec lacks, which
        // Forge removes.
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            Object corrected = value.correct(raw);
            if (corrected != raw) {
                config.set(value.path, corrected);
                changed = true;
            }
            config.setComment(value.path, value.comment);
        }
        return changed;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<String> comment = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            // With nothing pushed this throws IndexOutOfBoundsException; Forge throws
            // IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String line) {
            comment.add(line);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Object min, Object max) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.comment = " " + String.join("\n ", comment) + (min == null ? "" : "\n Range: " + min + " ~ " + max);
            comment.clear();
            values.add(value);
            return value;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(defaultValue), name, null, null);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(defaultValue), name, null, null);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue);
            value.min = min;
            value.max = max;
            return add(value, name, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(defaultValue);
            value.min = min;
            value.max = max;
            return add(value, name, min, max);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        List<String> path;
        String comment;
        ForgeConfigSpec spec;
        T min;
        T max;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * Like Forge, the value cannot be read before its config file is loaded.
         */
        public T get() {
            if (spec.modConfig == null || !spec.modConfig.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return convert(spec.modConfig.getConfigData().get(path));
        }

        /**
         * Sets and saves; the save posts the reloading event, as an edited file does.
         */
        public void set(T value) {
            // Forge's set only changes the loaded value; there saving is a separate call.
            spec.modConfig.getConfigData().set(path, value);
            spec.modConfig.save();
        }

        public T getDefault() {
            return defaultValue;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? (T) raw : null;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        Object correct(Object raw) {
            T value = convert(raw);
            if (value == null) return defaultValue;
            if (min != null && ((Comparable) value).compareTo(min) < 0) return min;
            if (max != null && ((Comparable) value).compareTo(max) > 0) return max;
            return value.equals(raw) ? raw : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Boolean defaultValue) {
            super(defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Integer defaultValue) {
            super(defaultValue);
        }

        Integer convert(Object raw) {
            return raw instanceof Integer || raw instanceof Long ? ((Number) raw).intValue() : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Double defaultValue) {
            super(defaultValue);
        }

        Double convert(Object raw) {
            return raw instanceof Number n ? n.doubleValue() : null;
        }
    }
}
