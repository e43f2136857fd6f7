/*
 * Removes the entity on a tick unless it is a LivingEntity holding the effect f_19621_ or its
 * level's m_5776_() returns true. Null input is ignored.
 */
package net.velviren.herobrine_remastered.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class HerobrineFollowerOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Lato server: rimuove l'entità se non ha più l'invisibilità
		if (!(((entity instanceof LivingEntity _livEnt) && _livEnt.m_21023_(MobEffects.f_19621_)) || entity.m_9236_().m_5776_())) {
			entity.m_146870_();
		}
	}
}
