// Stand-in for Minecraft's Heightmap (host, not rebuilt): the kinds of height the mod asks for.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	/**
	 * Minecraft has four more types.
	 */
	public enum Types {
		WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES
	}
}
