/*
 * Tests the stalking mob: its player-tick spawn timer, the spacing between stalkers, what its own
 * tick stores in the saved map variables, and when it is removed. The helper places a stalker at
 * ground height with an optional long-lasting effect. Spawns must come from a per-player timer
 * between 36000 and 72002 ticks, land 24 to 46 blocks away and face the player. Removal is checked
 * for damage, being looked at within 10 blocks, and lacking the effect, and only the server may
 * remove it.
 */
package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.velviren.herobrine_remastered.entity.HerobrineStalkingEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.velviren.herobrine_remastered.network.HerobrineRemasteredModVariables.MapVariables;
import net.velviren.herobrine_remastered.procedures.DespawnherobrineonplayerlookProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineStalkingRandomSpawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

class StalkingTest extends ModTestBase {
	HerobrineStalkingEntity stalker(Level world, double x, double z, boolean invisible) {
		// Built directly from its type constructor at y 64 and added to the given level. The
		// effect lasts 999999 ticks when invisible is set.
		HerobrineStalkingEntity stalker = new HerobrineStalkingEntity(HerobrineRemasteredModEntities.HEROBRINE_STALKING.get(), world);
		stalker.m_7678_(x, 64, z, 90, 0);
		if (invisible)
			stalker.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 999999, 1, false, false));
		world.m_7967_(stalker);
		return stalker;
	}

	@Test
	void stalkerSpawnsAfterItsTimerOnTheGroundFacingThePlayer() {
		// A one-element array lets the lambda count the player ticks.
		int[] ticks = {0};
		repeat(80_000, () -> {
			ticks[0]++;
			HerobrineStalkingRandomSpawnProcedure.onPlayerTick(end(player));
		}, () -> !alive(HerobrineStalkingEntity.class).isEmpty());
		// The first stalker must appear after more than 36000 ticks and no later than 72002.
		assertTrue(ticks[0] > 36_000 && ticks[0] <= 72_002, "timer " + ticks[0]);
		HerobrineStalkingEntity stalker = alive(HerobrineStalkingEntity.class).get(0);
		assertTrue(stalker.m_21023_(MobEffects.f_19621_));
		double distance = horizontalDistance(stalker.m_20185_(), stalker.m_20189_());
		// It lands 24 to 46 blocks away horizontally, on the ground at y 64.
		assertTrue(distance >= 24 && distance <= 46, "distance " + distance);
		assertEquals(64, stalker.m_20186_());
		Vec3 toPlayer = player.m_146892_().m_82546_(stalker.m_146892_()).m_82541_();
		// The unit vector from the stalker's m_146892_ to the player's must give a dot product
		// above 0.999 with the stalker's m_20154_, meaning it faces almost straight at the player.
		assertTrue(stalker.m_20154_().m_82526_(toPlayer) > 0.999, "facing the player");
	}

	@Test
	void eachPlayerCountsItsOwnStalkerTimer() {
		ServerPlayer other = new ServerPlayer(level);
		other.m_6027_(400.5, 64, 0.5);
		level.m_7967_(other);
		// Two players ticked alternately give 72000 ticks in total, yet no stalker appears. The
		// timer is therefore kept per player, not shared.
		for (int i = 0; i < 36_000; i++) {
			HerobrineStalkingRandomSpawnProcedure.onPlayerTick(end(other));
			HerobrineStalkingRandomSpawnProcedure.onPlayerTick(end(player));
		}
		assertTrue(alive(HerobrineStalkingEntity.class).isEmpty(), "no stalker within 36000 ticks, however many players");
	}

	@Test
	void noSecondStalkerWithin150Blocks() {
		// A stalker 139.5 blocks away blocks a new spawn. Moved to 159.5 blocks it no longer does,
		// and a client level never gets one.
		HerobrineStalkingEntity other = stalker(level, 140, 0, true);
		HerobrineStalkingRandomSpawnProcedure.execute(level, 0.5, 64, 0.5, player);
		assertEquals(1, alive(HerobrineStalkingEntity.class).size());
		other.m_6027_(160, 64, 0);
		HerobrineStalkingRandomSpawnProcedure.execute(level, 0.5, 64, 0.5, player);
		assertEquals(2, alive(HerobrineStalkingEntity.class).size());
		Level client = new Level(true, 64);
		HerobrineStalkingRandomSpawnProcedure.execute(client, 0.5, 64, 0.5, player);
		assertTrue(client.entities.isEmpty());
	}

	@Test
	void stalkerTickRecordsItsLookNearAPlayerAndLeavesWhenSeenOrHurt() {
		HerobrineStalkingEntity stalker = stalker(level, 5.5, 0.5, true);
		// One tick of a stalker 5 blocks along +X from the player sets nearestPlayer and stores
		// X_Herobrine -1 and Z_Herobrine 0, a unit step back toward the player. It also marks the
		// variables dirty.
		stalker.m_8119_();
		MapVariables vars = MapVariables.get(level);
		assertTrue(vars.nearestPlayer);
		assertEquals(-1, vars.X_Herobrine, 1e-6);
		assertEquals(0, vars.Z_Herobrine, 1e-6);
		assertTrue(vars.isDirty());
		// A save to a CompoundTag followed by a load must keep these fields.
		MapVariables saved = MapVariables.load(vars.m_7176_(new CompoundTag()));
		assertTrue(saved.nearestPlayer && saved.X_Herobrine == vars.X_Herobrine && saved.Y_Herobrine == vars.Y_Herobrine);
		assertFalse(stalker.m_213877_());

		// One point of damage removes the stalker.
		stalker.m_6469_(new DamageSource(), 1);
		assertTrue(stalker.m_213877_());
		// Without the effect, a stalker is removed on its first server tick but stays on a client
		// level.
		HerobrineStalkingEntity visible = stalker(level, 30, 0, false);
		visible.m_8119_();
		assertTrue(visible.m_213877_());
		HerobrineStalkingEntity onClient = stalker(new Level(true, 64), 30, 0, false);
		onClient.m_8119_();
		assertFalse(onClient.m_213877_(), "only the server removes it");
	}

	@Test
	void lookingAtAStalkerDespawnsItAndAwardsTheAdvancement() {
		// Stalkers are placed 5.5 blocks ahead, 5.5 blocks to the side and 19.5 ahead. Only the
		// first is both within the 0.5 rad view and within 10 blocks.
		HerobrineStalkingEntity seen = stalker(level, 0.5, 6, true);
		HerobrineStalkingEntity aside = stalker(level, 6, 0.5, true);
		HerobrineStalkingEntity far = stalker(level, 0.5, 20, true);
		DespawnherobrineonplayerlookProcedure.onPlayerTick(end(player));
		assertTrue(seen.m_213877_());
		assertFalse(aside.m_213877_(), "outside the 0.5 rad view");
		assertFalse(far.m_213877_(), "beyond 10 blocks");
		// Seeing one stalker gives exactly one advancement entry and exactly one of the two
		// message strings.
		assertEquals(1, logged("advancement herobrine_remastered:achievement_i_see_you root"));
		assertEquals(1, logged("message hcton si erehw") + logged("message enod evah uoy tahw wonk t'nod uoy"));
	}
}
