/*
 * Each player tick on a ServerLevel has a 1 in 30000 chance to spawn an invisible
 * HerobrineFollowerEntity 7 to 12 blocks along the player's look vector. The spawn is shifted
 * sideways, faces the player's yaw, and is removed 20 ticks later through the mod's server work
 * queue. Nothing is kept between calls.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Random;

import net.velviren.herobrine_remastered.HerobrineRemasteredMod;
import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineRandomAppearanceProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		Player player = event.player;
		if (!(player.m_9236_() instanceof ServerLevel level))
			return;

		// chance every tick — tune divisor to change frequency (larger = rarer)
		int chance = 30000;
		// A roll succeeds in one case out of 30000, about once every 25 minutes at 20 ticks per
		// second.
		if (new Random().nextInt(chance) != 0)
			return;

		// player look vector
		Vec3 look = player.m_20154_().m_82541_();

		// small lateral offset so spawn isn't exactly centered in view
		double sideJitter = (new Random().nextDouble() * 2.0 - 1.0) * 0.75; // -0.75..0.75
		// Rotating the look vector by 90° in the horizontal plane gives (−z, 0, x), and scaling it
		// by the jitter moves the spawn up to 0.75 blocks left or right.
		Vec3 sideVec = new Vec3(-look.f_82481_, 0, look.f_82479_).m_82541_().m_82490_(sideJitter);

		// distance in front (7..12 blocks)
		double dist = 7 + new Random().nextInt(6);

		// spawn position (foot level)
		Vec3 spawnPos = player.m_20182_().m_82549_(look.m_82490_(dist)).m_82549_(sideVec);

		// create entity
		HerobrineFollowerEntity spawned = new HerobrineFollowerEntity(HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get(), level);
		// The spawn point follows the full look vector with no ground check, so looking down at
		// 45° with dist 10 puts it about 7 blocks below the player's feet.
		spawned.m_7678_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, player.m_146908_(), 0.0f);

		level.m_7967_(spawned);

		// apply invisibility effect
		spawned.m_7292_(new MobEffectInstance(MobEffects.f_19621_, Integer.MAX_VALUE, 0, false, false));

		// remove after 20 ticks
		int lifeTicks = 20;
		// The removal is skipped when m_213877_ already reports the entity.
		HerobrineRemasteredMod.queueServerWork(lifeTicks, () -> {
			if (!spawned.m_213877_())
				spawned.m_146870_();
		});
	}
}
