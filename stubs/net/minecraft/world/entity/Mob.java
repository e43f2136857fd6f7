// Stand-in for Minecraft's Mob (host, not rebuilt): no-AI and persistence flags, looking at an entity; no AI runs.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	private boolean noAi, persistenceRequired;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_21552_() {
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20);
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	public void m_21391_(Entity target, float maxYRotChange, float maxXRotChange) {
		// Both turn limits are ignored here; Minecraft caps each turn by them.
		m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean isNoAi() {
		return noAi;
	}
}
