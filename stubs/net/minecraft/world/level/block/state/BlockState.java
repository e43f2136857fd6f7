// Stand-in for Minecraft's BlockState (host, not rebuilt): a block's one state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {
	/**
	 * Only the one air block counts here, while Minecraft also treats cave air and void air as
	 * air.
	 */
	public boolean m_60795_() {
		return block == Blocks.f_50016_;
	}

	public boolean m_247087_() {
		return block.replaceable;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.values().contains(block);
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	public boolean m_60804_(Level level, BlockPos pos) {
		return block.solid;
	}

	@Override
	public String toString() {
		return block.name;
	}
}
