// Stand-in for Minecraft's BlockPathTypes with their default maluses (-1 means never entered).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1), WALKABLE(0), UNPASSABLE_RAIL(0), DAMAGE_FIRE(16), DANGER_FIRE(8), DAMAGE_OTHER(-1), POWDER_SNOW(-1), LAVA(-1);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }

    public float m_77124_() {
        return malus;
    }
}
