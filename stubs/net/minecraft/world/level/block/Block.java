// Stand-in for Minecraft's Block (host, not rebuilt): a name, one default state, and whether it is a full solid block or replaceable.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public static final Map<String, Block> BY_NAME = new HashMap<>();
	public final String name;
	public final boolean solid, replaceable;
	private final BlockState defaultState = new BlockState(this);

	public Block(String name, boolean solid, boolean replaceable) {
		this.name = name;
		this.solid = solid;
		this.replaceable = replaceable;
		BY_NAME.put(name, this);
	}

	public BlockState m_49966_() {
		return defaultState;
	}
}
