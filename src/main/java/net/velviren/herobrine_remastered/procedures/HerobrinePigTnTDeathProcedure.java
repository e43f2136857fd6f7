/*
 * Spawns primed TNT where an entity stands, taking world and entity from a dependency map; it does
 * nothing if either entry is missing or the world is not a Level with f_46443_ false.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class HerobrinePigTnTDeathProcedure {
	public static void execute(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null || dependencies.get("entity") == null)
			return;
		LevelAccessor world = (LevelAccessor) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		if (world instanceof Level level && !level.f_46443_) {
			Vec3 pos = entity.m_20182_();
			// The null last argument leaves the TNT with no igniting entity.
			PrimedTnt tnt = new PrimedTnt(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, null);
			level.m_7967_(tnt);
		}
	}
}
