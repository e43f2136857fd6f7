// Stand-in for Minecraft's ModelLayerLocation (host, not rebuilt): a layer's name.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(String name) {
}
