// Stand-in for Minecraft's ItemStack (host, not rebuilt): one item.
package net.minecraft.world.item;

public record ItemStack(Item item) {
}
