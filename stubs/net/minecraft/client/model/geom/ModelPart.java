// Stand-in for Minecraft's ModelPart (host, not rebuilt): the layer it was baked from.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
