/*
 * Takes the level and the entity from a dependency map and replaces the block at the entity's
 * floored position with the default state of Blocks.f_49991_.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class HerobrineCowDeathSpawnLavaProcedure {
	public static void execute(Map<String, Object> dependencies) {
		// A missing or null entry for either key ends the call with no change.
		if (dependencies.get("world") == null || dependencies.get("entity") == null)
			return;
		LevelAccessor world = (LevelAccessor) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) Math.floor(entity.m_20185_());
		int y = (int) Math.floor(entity.m_20186_());
		int z = (int) Math.floor(entity.m_20189_());
		world.m_7731_(new BlockPos(x, y, z), Blocks.f_49991_.m_49966_(), 3);
	}
}
