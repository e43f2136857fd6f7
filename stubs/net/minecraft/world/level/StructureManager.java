// Stand-in for Minecraft's StructureManager (host, not rebuilt): the structure starts the host adds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/**
 * Finds only the starts passed to addStart, taking the first whose whole box holds the position,
 * where Minecraft reads starts from the level's chunks.
 */
public class StructureManager {
	private final List<StructureStart> starts = new ArrayList<>();

	public void addStart(StructureStart start) {
		starts.add(start);
	}

	public StructureStart m_220494_(BlockPos pos, Structure structure) {
		for (StructureStart start : starts)
			if (start.structure() == structure && start.box().isInside(pos))
				return start;
		return StructureStart.INVALID;
	}
}
