// Stand-in for Minecraft's Blocks (host, not rebuilt): the blocks the mod names and those the host's world is built of.
package net.minecraft.world.level.block;

/**
 * Each block here has a single state and two fixed flags, solid and replaceable, rather than
 * Minecraft's full block properties and states.
 */
public class Blocks {
	public static final Block f_50016_ = new Block("minecraft:air", false, true);
	public static final Block f_49991_ = new Block("minecraft:lava", false, true);
	public static final Block f_50058_ = new Block("minecraft:glass", false, false);
	public static final Block f_50752_ = new Block("minecraft:bedrock", true, false);
	public static final Block f_50174_ = new Block("minecraft:redstone_torch", false, false);
	public static final Block f_50080_ = new Block("minecraft:obsidian", true, false);
	public static final Block f_50142_ = new Block("minecraft:nether_portal", false, false);
	public static final Block f_50077_ = new Block("minecraft:tnt", true, false);
	public static final Block f_50705_ = new Block("minecraft:oak_planks", true, false);
	public static final Block f_50167_ = new Block("minecraft:oak_pressure_plate", false, false);
	public static final Block f_50095_ = new Block("minecraft:oak_sign", false, false);
	public static final Block STONE = new Block("minecraft:stone", true, false);
	public static final Block GRASS_BLOCK = new Block("minecraft:grass_block", true, false);
	public static final Block OAK_LOG = new Block("minecraft:oak_log", true, false);
	public static final Block OAK_LEAVES = new Block("minecraft:oak_leaves", false, false);
	public static final Block COBBLESTONE = new Block("minecraft:cobblestone", true, false);
	public static final Block STONE_BRICKS = new Block("minecraft:stone_bricks", true, false);
}
