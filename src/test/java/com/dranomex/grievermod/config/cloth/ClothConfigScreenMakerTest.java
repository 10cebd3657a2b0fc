/*
 * Opens the mod's Cloth Config screen from the Forge mod list, checks its title, categories and
 * entries, then edits entries by label. A saved edit reaches Config.general and the toml file;
 * closing without saving leaves the config as it was, and one entry out of its bounds makes
 * saveAll fail so that no edit in that screen is stored.
 */
package com.dranomex.grievermod.config.cloth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranomex.grievermod.Host;
import com.dranomex.grievermod.config.Config;

import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.main.Main;
import net.minecraftforge.client.gui.ModListScreen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClothConfigScreenMakerTest {
    /**
     * One mod list screen is shared by both tests; open shows it before each configure, and
     * closing a Cloth screen is expected to return to it.
     */
    private static ModListScreen modList;

    @BeforeAll
    static void start() throws Exception {
        Host.start();
        modList = new ModListScreen();
    }

    private static ClothConfigScreen open() {
        Main.minecraft.m_91152_(modList);
        modList.configure("demogorgon");
        // configure must leave a ClothConfigScreen in Main.minecraft.f_91080_, or the cast throws.
        return (ClothConfigScreen) Main.minecraft.f_91080_;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void edit(ClothConfigScreen screen, String label, Object value) {
        // Matches on the shown label text and sets every entry with that label; a label with no
        // match changes nothing and raises no error.
        screen.getCategories().stream().flatMap(category -> category.getEntries().stream()).filter(entry -> entry.getFieldName().getString().equals(label))
                .forEach(entry -> ((AbstractConfigListEntry) entry).setValue((Comparable) value));
    }

    @Test
    void modsListOpensTheScreenWhoseSavedValuesReachTheConfigAndItsFile() throws Exception {
        ClothConfigScreen screen = open();
        assertEquals("Demogorgon", screen.m_96636_().getString());
        assertEquals(List.of("Options", "Attributes", "Behavior", "Cooldowns"), screen.getCategories().stream().map(c -> c.getCategoryKey().getString()).toList());
        List<AbstractConfigListEntry<?>> entries = screen.getCategories().stream().flatMap(c -> c.getEntries().stream()).toList();
        // 27 entries across the four categories, and the fifth one, at index 4, must be Max Health
        // showing the config's current value.
        assertEquals(27, entries.size());
        entries.forEach(entry -> assertFalse(entry.getFieldName().getString().startsWith("config."), entry.getFieldName().getString()));
        assertEquals("Max Health", entries.get(4).getFieldName().getString());
        assertEquals(Config.general.maxHp.get(), entries.get(4).getValue());

        edit(screen, "Max Health", 42.0);
        edit(screen, "Biome List", "minecraft:plains");
        edit(screen, "Slowdown Level in 2x2 Space", -1);
        // saveAll must return true for these three edits, and closing the screen then has to bring
        // back modList.
        assertTrue(screen.saveAll());
        screen.m_7379_();
        assertSame(modList, Main.minecraft.f_91080_);
        assertEquals(42.0, Config.general.maxHp.get());
        assertEquals("minecraft:plains", Config.general.biomeList.get());
        assertEquals(-1, Config.general.slowdownLevel2x2.get());
        assertTrue(Files.readString(Host.gameDir.resolve("config/demogorgon.toml")).contains("maxHp = 42.0"));

        // A freshly opened screen gets the edit to 10, but m_7379_ runs without saveAll, so the
        // config keeps 42.
        ClothConfigScreen unsaved = open();
        edit(unsaved, "Max Health", 10.0);
        unsaved.m_7379_();
        assertEquals(42.0, Config.general.maxHp.get());
    }

    @Test
    void valueOutsideItsBoundsIsRefusedAndNothingIsSaved() {
        ClothConfigScreen screen = open();
        edit(screen, "Chance to Spawn", 150.0);
        edit(screen, "Attack Damage", 9.0);
        // saveAll fails as a whole, so the Attack Damage edit is not stored either and both values
        // stay at their defaults.
        assertFalse(screen.saveAll());
        assertEquals(Config.general.chanceSpawn.getDefault(), Config.general.chanceSpawn.get());
        assertEquals(Config.general.attackDamage.getDefault(), Config.general.attackDamage.get());
    }
}
