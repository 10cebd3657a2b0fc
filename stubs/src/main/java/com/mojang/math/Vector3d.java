// Stand-in for Mojang's Vector3d (x, y, z).
package com.mojang.math;

public class Vector3d {
    public double f_86214_;
    public double f_86215_;
    public double f_86216_;

    public Vector3d(double x, double y, double z) {
        this.f_86214_ = x;
        this.f_86215_ = y;
        this.f_86216_ = z;
    }
}
