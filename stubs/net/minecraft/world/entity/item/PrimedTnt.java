// Stand-in for Minecraft's PrimedTnt (host, not rebuilt): lit TNT at a position; it does not explode.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
	/**
	 * The owner is ignored.
	 */
	public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
		super(EntityType.TNT, level);
		m_6027_(x, y, z);
	}
}
