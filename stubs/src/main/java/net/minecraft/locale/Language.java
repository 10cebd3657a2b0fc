// Stand-in for Minecraft's Language: English names from every loaded mod's lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;

public class Language {
    private static Map<String, String> names;

    @SuppressWarnings("unchecked")
    public static String m_6834_(String key) {
        // Filled once from each mod's en_us.json; Minecraft's follows the chosen language and
        // includes vanilla strings.
        if (names == null) {
            names = new HashMap<>();
            for (ModContainer mod : ModList.get().getMods()) {
                try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + mod.getModId() + "/lang/en_us.json")) {
                    if (in != null) names.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return names.getOrDefault(key, key);
    }
}
