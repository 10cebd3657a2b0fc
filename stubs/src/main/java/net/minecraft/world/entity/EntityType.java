// Stand-in for Minecraft's EntityType: makes entities of one kind, with their box size.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> f_20529_ = vanilla("armor_stand", 0.5F, 1.975F);
    public static final EntityType<LivingEntity> f_217015_ = vanilla("warden", 0.9F, 2.9F);
    public static final EntityType<Player> f_20532_ = vanilla("player", 0.6F, 1.8F);
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, float width, float height) {
        // Types made here get a null factory, so m_20615_ on them throws a NullPointerException,
        // while Minecraft creates an armor stand or a warden.
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), new EntityType<>(null, new EntityDimensions(width, height)));
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public String toString() {
        return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this));
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // The category is dropped here, while Minecraft's builder keeps it on the type.
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = new EntityDimensions(width, height);
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, dimensions);
        }
    }
}
