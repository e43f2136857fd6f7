/*
 * Per-tick handler for a stalking entity. On the server side it removes the entity once it lacks
 * the invisibility effect. When any player is inside a 10×10×10 box centred on (x, y, z), that is
 * within 5 blocks on each axis, it sets the shared map variables and syncs them.
 */
package net.velviren.herobrine_remastered.procedures;

import net.velviren.herobrine_remastered.network.HerobrineRemasteredModVariables;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HerobrineStalkingOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Removal does not return, so the player check below still runs in the same call.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19621_)) && !entity.m_9236_().m_5776_())
			entity.m_146870_();
		if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 10, 10, 10), e -> true).isEmpty()) {
			HerobrineRemasteredModVariables.MapVariables.get(world).nearestPlayer = true;
			HerobrineRemasteredModVariables.MapVariables.get(world).syncData(world);
			// X/Y/Z_Herobrine take the components of m_20154_, the look direction in the other
			// procedures, not the position. Each write is synced at once, giving four syncs per
			// call while a player is near.
			HerobrineRemasteredModVariables.MapVariables.get(world).X_Herobrine = entity.m_20154_().f_82479_;
			HerobrineRemasteredModVariables.MapVariables.get(world).syncData(world);
			HerobrineRemasteredModVariables.MapVariables.get(world).Y_Herobrine = entity.m_20154_().f_82480_;
			HerobrineRemasteredModVariables.MapVariables.get(world).syncData(world);
			HerobrineRemasteredModVariables.MapVariables.get(world).Z_Herobrine = entity.m_20154_().f_82481_;
			HerobrineRemasteredModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
