// Stand-in for Minecraft's Packet; packets are handed over in-process.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
