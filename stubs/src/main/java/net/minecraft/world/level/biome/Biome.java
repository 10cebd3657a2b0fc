// Stand-in for Minecraft's Biome; a level here has a single biome, known by its key.
package net.minecraft.world.level.biome;

public class Biome {
}
