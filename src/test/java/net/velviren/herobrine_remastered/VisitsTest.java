/*
 * Tests the random visits driven by END-phase player ticks: pranks near the respawn point, the
 * real Herobrine appearing, and the teleport attack. Each test repeats ticks until the visible
 * result shows up. It then checks placed blocks, spawned entities and log entries, and uses await
 * to run the server's queued tasks for the later steps. Height and distance limits are checked by
 * showing the log stays empty.
 */
package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.velviren.herobrine_remastered.entity.HerobrineEntity;
import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.velviren.herobrine_remastered.procedures.HerobrinePranksProcedure;
import net.velviren.herobrine_remastered.procedures.RandomTeleportAttackProcedure;
import net.velviren.herobrine_remastered.procedures.RealHerobrineAppearanceProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;

class VisitsTest extends ModTestBase {
	@Test
	void pranksLeaveTntOrASignNearHome() throws InterruptedException {
		// The player stands 100 blocks from its respawn point at the origin, within the 60 to 500
		// range the prank needs.
		player.m_6027_(100.5, 64, 0.5);
		player.setRespawnPosition(new BlockPos(0, 64, 0));
		repeat(1_000_000, () -> HerobrinePranksProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineEntity.class).isEmpty());
		HerobrineEntity herobrine = alive(HerobrineEntity.class).get(0);
		assertTrue(herobrine.m_21023_(MobEffects.f_19621_));
		// Herobrine appears within 25 blocks of the origin, that is, near home rather than near
		// the player.
		assertTrue(Math.hypot(herobrine.m_20185_(), herobrine.m_20189_()) < 25);
		// Within 20 blocks and y 60 to 70, the prank leaves exactly one plate or one sign.
		List<BlockPos> plates = find(Blocks.f_50167_, 20, 60, 70), signs = find(Blocks.f_50095_, 20, 60, 70);
		if (signs.isEmpty()) {
			BlockPos plate = plates.get(0);
			// A plate must sit on Blocks.f_50705_, with Blocks.f_50077_ two blocks below it.
			assertTrue(level.m_8055_(plate.m_7495_()).m_60713_(Blocks.f_50705_) && level.m_8055_(plate.m_6625_(2)).m_60713_(Blocks.f_50077_));
		} else {
			// The sign's first line must be one of the two greeting texts.
			String text = ((SignBlockEntity) level.m_7702_(signs.get(0))).m_277142_().lines()[0].text();
			assertTrue(text.equals("Welcome Home.") || text.equals("Hi."), text);
		}
		assertEquals(1, plates.size() + signs.size());
		// Herobrine is removed later by a queued server step.
		await(herobrine::m_213877_);
	}

	@Test
	void pranksNeedARespawnPoint60To500BlocksAway() {
		// Nothing may be logged in any of these cases: no respawn point, a respawn point 59 or 501
		// blocks away, or a plain Player.
		HerobrinePranksProcedure.execute(level, player);
		for (BlockPos home : new BlockPos[] {new BlockPos(59, 64, 0), new BlockPos(501, 64, 0)}) {
			player.setRespawnPosition(home);
			HerobrinePranksProcedure.execute(level, player);
		}
		HerobrinePranksProcedure.execute(level, new Player(level));
		assertTrue(level.log.isEmpty());
	}

	@Test
	void realHerobrineAppearsAndVanishesThrowingAMob() {
		// Retries whole appearances, up to 100, until some other mob exists. Each time, Herobrine
		// appears 5 blocks away, is moved 1.5 blocks from the player and must be gone after the
		// next tick.
		repeat(100, () -> {
			repeat(2_000_000, () -> RealHerobrineAppearanceProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineEntity.class).isEmpty());
			HerobrineEntity herobrine = alive(HerobrineEntity.class).get(0);
			assertEquals(5, horizontalDistance(herobrine.m_20185_(), herobrine.m_20189_()), 1e-6);
			herobrine.m_6027_(player.m_20185_() + 1.5, player.m_20186_(), player.m_20189_());
			RealHerobrineAppearanceProcedure.onPlayerTick(end(player));
			assertTrue(herobrine.m_213877_(), "gone within 2 blocks");
		}, () -> level.entities.stream().anyMatch(e -> e instanceof Mob && !(e instanceof HerobrineEntity)));
		Entity thrown = level.entities.stream().filter(e -> e instanceof Mob && !(e instanceof HerobrineEntity)).findFirst().get();
		// The thrown mob's motion must have a negative f_82479_ and an f_82480_ of exactly 0.5.
		// The test also expects at least 20 particle entries and one cave sound.
		assertTrue(thrown.getDeltaMovement().f_82479_ < 0 && thrown.getDeltaMovement().f_82480_ == 0.5, "thrown toward the player");
		assertTrue(logged("particle f_123762_") >= 20 && logged("sound minecraft:ambient.cave") >= 1);
	}

	@Test
	void realHerobrineLeavesAfterBeingWatched40TicksOrAfter400() {
		ServerPlayer other = new ServerPlayer(level);
		// The other player, 1000 blocks away, ticks first in each round. The count therefore
		// proves the timer advances only on the ticks of the player Herobrine appeared to.
		other.m_6027_(1000.5, 64, 0.5);
		level.m_7967_(other);
		for (boolean watched : new boolean[] {true, false}) {
			repeat(2_000_000, () -> RealHerobrineAppearanceProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineEntity.class).isEmpty());
			HerobrineEntity herobrine = alive(HerobrineEntity.class).get(0);
			// When watched, Herobrine stands 5 blocks ahead along +Z, where the player faces. When
			// not watched, he stands 5 blocks behind.
			herobrine.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_() + (watched ? 5 : -5));
			int ticks = 1;
			for (; !herobrine.m_213877_() && ticks < 500; ticks++) {
				RealHerobrineAppearanceProcedure.onPlayerTick(end(other));
				RealHerobrineAppearanceProcedure.onPlayerTick(end(player));
			}
			// Herobrine must be removed at 40 ticks when watched and at 400 otherwise.
			assertEquals(watched ? 40 : 400, ticks, "counted on the ticks of the player it appeared to");
		}
	}

	@Test
	void teleportAttackPullsThePlayerIntoAPortalBeforeAFrozenGroup() throws InterruptedException {
		// Ticks repeat until the first teleport entry. By then there must be exactly 56 obsidian
		// and 24 portal block placements.
		repeat(3_000_000, () -> RandomTeleportAttackProcedure.onPlayerTick(end(player)), () -> logged("teleport") > 0);
		assertTrue(logged("block minecraft:obsidian") == 56 && logged("block minecraft:nether_portal") == 24);
		double distance = Math.hypot(player.m_20185_(), player.m_20189_());
		// The player ends 68 to 102 blocks from the origin, standing in a Blocks.f_50142_ block.
		assertTrue(distance >= 68 && distance <= 102, "distance " + distance);
		BlockPos portal = player.m_20183_();
		assertTrue(level.m_8055_(portal).m_60713_(Blocks.f_50142_));
		// Also expected: a visual-only lightning bolt, one portal trigger sound and one ghast hurt
		// sound.
		assertTrue(alive(LightningBolt.class).get(0).visualOnly);
		assertTrue(logged("sound minecraft:block.portal.trigger") == 1 && logged("sound minecraft:entity.ghast.hurt") == 1);
		List<Mob> group = alive(Mob.class);
		// Five to ten mobs are spawned, all with AI off and carrying the effect.
		assertTrue(group.size() >= 5 && group.size() <= 10);
		group.forEach(mob -> assertTrue(mob.isNoAi() && mob.m_21023_(MobEffects.f_19621_)));

		// The portal block clears first while the group is still frozen. Later, every mob's AI
		// returns and a follower remains.
		await(() -> level.m_8055_(portal).m_60795_());
		assertTrue(group.get(0).isNoAi(), "portals go before the group wakes");
		await(() -> group.stream().noneMatch(Mob::isNoAi));
		assertFalse(alive(HerobrineFollowerEntity.class).isEmpty());
	}

	@Test
	void teleportAttackOnlyFromY60Up() {
		// Just below y 60, a million ticks must produce no log entries.
		player.m_6027_(0.5, 59.9, 0.5);
		for (int i = 0; i < 1_000_000; i++)
			RandomTeleportAttackProcedure.onPlayerTick(end(player));
		assertTrue(level.log.isEmpty());
	}
}
