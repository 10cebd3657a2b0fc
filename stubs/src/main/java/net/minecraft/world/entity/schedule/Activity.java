// Stand-in for Minecraft's Activity: a named group of brain behaviours.
package net.minecraft.world.entity.schedule;

public class Activity {
    /**
     * These are plain objects here, while Minecraft registers each activity in its registry.
     */
    public static final Activity f_37978_ = new Activity("core");
    public static final Activity f_37979_ = new Activity("idle");
    public static final Activity f_37984_ = new Activity("panic");
    public static final Activity f_37988_ = new Activity("fight");
    public static final Activity f_219850_ = new Activity("investigate");
    public static final Activity f_219851_ = new Activity("roar");
    public static final Activity f_219852_ = new Activity("emerge");
    public static final Activity f_219853_ = new Activity("dig");
    private final String name;

    public Activity(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
