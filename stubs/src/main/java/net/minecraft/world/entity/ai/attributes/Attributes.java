// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Minecraft's class also defines more attributes, luck among them, that this stub lacks.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20);
    public static final Attribute f_22277_ = new Attribute("generic.follow_range", 32);
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0);
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7);
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2);
    public static final Attribute f_22282_ = new Attribute("generic.attack_knockback", 0);
    public static final Attribute f_22283_ = new Attribute("generic.attack_speed", 4);
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0);
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0);
}
