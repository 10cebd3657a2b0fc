// Stand-in for Forge's ForgeRegistries; ORDER is the order their registry events are posted in.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type");
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
    public static final ForgeRegistry<SensorType<?>> SENSOR_TYPES = new ForgeRegistry<>("sensor_type");
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type");
    /**
     * Forge posts a RegisterEvent for every registry, blocks and items first, while this stub
     * posts only these six.
     */
    public static final List<ForgeRegistry<?>> ORDER = List.of(BLOCKS, ITEMS, ENTITY_TYPES, SOUND_EVENTS, SENSOR_TYPES, PARTICLE_TYPES);
}
