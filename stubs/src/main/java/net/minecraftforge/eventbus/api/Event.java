// Stand-in for Forge's Event base class.
package net.minecraftforge.eventbus.api;

public class Event {
}
