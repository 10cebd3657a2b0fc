// Stand-in for Forge's ForgeSpawnEggItem: used on a block, spawns its entity type on the face.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Neither uses up the egg nor handles spawner blocks, as Minecraft's spawn eggs do.
     */
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos pos = context.clickedPos().m_121945_(context.clickedFace());
        Mob mob = type.get().m_20615_(level);
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        mob.m_6518_(level, null, MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        return InteractionResult.CONSUME;
    }
}
