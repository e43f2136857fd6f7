// Stand-in for Minecraft's Advancement (host, not rebuilt): its id and the JSON it was read from.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record Advancement(ResourceLocation id, String json) {
}
