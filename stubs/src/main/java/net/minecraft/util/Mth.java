// Stand-in for Minecraft's Mth math helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Exact; Minecraft's sin reads a 65536-entry table, differing slightly.
     */
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    public static boolean m_14082_(double a, double b) {
        return Math.abs(b - a) < 1.0E-5;
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }

    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }
}
