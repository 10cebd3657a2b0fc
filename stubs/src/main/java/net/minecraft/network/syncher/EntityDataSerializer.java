// Stand-in for Minecraft's EntityDataSerializer; values are handed over in-process, not serialized.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
