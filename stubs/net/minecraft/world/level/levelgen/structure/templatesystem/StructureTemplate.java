// Stand-in for Minecraft's StructureTemplate (host, not rebuilt): the blocks of a structure file, placed by name relative to a position.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;

public class StructureTemplate {
	private final CompoundBinaryTag nbt;

	StructureTemplate(CompoundBinaryTag nbt) {
		this.nbt = nbt;
	}

	/**
	 * Settings, pivot and random are ignored here, so blocks land unrotated and unprocessed,
	 * unlike in Minecraft.
	 */
	public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		ListBinaryTag palette = nbt.getList("palette");
		for (BinaryTag tag : nbt.getList("blocks")) {
			CompoundBinaryTag block = (CompoundBinaryTag) tag;
			ListBinaryTag at = block.getList("pos");
			String name = palette.getCompound(block.getInt("state")).getString("Name");
			level.m_7731_(pos.m_7918_(at.getInt(0), at.getInt(1), at.getInt(2)), Block.BY_NAME.get(name).m_49966_(), flags);
		}
		return true;
	}
}
