// Stand-in for Minecraft's TagKey (host, not rebuilt): the values the tag holds.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> values) {
}
