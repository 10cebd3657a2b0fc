// Stand-in for Minecraft's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    private final Map<String, Object> values;

    public BlockState(Block block, Map<String, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    /**
     * Only this air block counts; Minecraft also counts cave and void air.
     */
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public boolean blocksMotion() {
        return !m_60795_() && block.properties.hasCollision;
    }

    public int m_60791_() {
        return block.properties.lightEmission.applyAsInt(this);
    }

    /**
     * Any property can be set here; Minecraft throws for one the block does not have.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<String, Object> copy = new TreeMap<>(values);
        copy.put(property.toString(), value);
        return new BlockState(block, copy);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        T value = (T) values.get(property.toString());
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    public String toString() {
        return ForgeRegistries.BLOCKS.getKey(block) + (values.isEmpty() ? "" : values.toString());
    }
}
