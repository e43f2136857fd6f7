// Stand-in for Minecraft's Attribute (host, not rebuilt): an attribute by name.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
