// Stand-in for Minecraft's ResourceKey (host, not rebuilt): a typed id.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
