// Stand-in for Cloth Config's screen: saving is refused while an entry is out of its bounds,
// otherwise every entry's save consumer runs; closing shows the parent screen.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories) {
        super(title);
        this.parent = parent;
        this.categories = categories;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /**
     * This takes no argument and reports success, while Cloth Config's saveAll takes whether to
     * open other screens and returns nothing.
     */
    public boolean saveAll() {
        for (ConfigCategory category : categories) {
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                if (entry.getError().isPresent()) {
                    Main.log("[client] not saved, " + entry.getFieldName().getString() + ": " + entry.getError().get().getString());
                    return false;
                }
            }
        }
        categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
        return true;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(parent);
    }
}
