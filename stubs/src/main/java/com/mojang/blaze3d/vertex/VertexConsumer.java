// Stand-in for blaze3d's VertexConsumer; nothing is drawn here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
