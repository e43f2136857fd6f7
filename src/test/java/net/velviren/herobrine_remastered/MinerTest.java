/*
 * Tests the underground miner events, run from END-phase player ticks with the player moved to y
 * 40. The miner event spawns an invisible follower holding an item. Once the player moves in line
 * with it, queued steps have it dig forward, leave a block behind and vanish. The jumpscare runs
 * at the player and ends just in front of it. At y 60, neither event may log anything.
 */
package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.velviren.herobrine_remastered.procedures.HerobrineMinerEventProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineMinerJumpscareProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class MinerTest extends ModTestBase {
	@BeforeEach
	void underground() {
		// Places the player at y 40, resets the block at its feet and clears setup entries, so log
		// counts start from zero.
		player.m_7678_(0.5, 40, 0.5, 0, 0);
		level.m_7731_(new BlockPos(0, 40, 0), Blocks.f_50016_.m_49966_(), 3);
		level.log.clear();
	}

	@Test
	void minerDigsTowardThePlayerAndVanishesLeavingATorch() throws InterruptedException {
		// Ticks repeat, up to 100000 times, until the random gate spawns a follower.
		repeat(100_000, () -> HerobrineMinerEventProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineFollowerEntity.class).isEmpty());
		HerobrineFollowerEntity miner = alive(HerobrineFollowerEntity.class).get(0);
		assertTrue(miner.m_21023_(MobEffects.f_19621_));
		assertEquals(Items.f_42390_, miner.m_21120_(InteractionHand.MAIN_HAND).item());
		// Starting from a player at (0.5, 0.5), the miner appears 8 blocks along -X and 8 along
		// +Z.
		assertEquals(-7.5, miner.m_20185_());
		assertEquals(8.5, miner.m_20189_());
		// Moving the player to x -7.5 lines it up with the miner's column. await then runs the
		// queued steps until the miner is removed.
		player.m_6027_(-7.5, 40, 17.5);
		await(miner::m_213877_);
		BlockPos torch = miner.m_20183_();
		// From block z 8 the miner advances three blocks to z 11, matching the three stone-break
		// sounds, and leaves a Blocks.f_50174_ block there.
		assertEquals(new BlockPos(-8, 40, 11), torch);
		assertTrue(level.m_8055_(torch).m_60713_(Blocks.f_50174_));
		assertTrue(level.m_8055_(new BlockPos(-8, 40, 10)).m_60795_(), "dug its way");
		assertEquals(3, logged("sound minecraft:block.stone.break"));
		assertEquals(1, logged("particle f_123755_"));
	}

	@Test
	void jumpscareRunsAtThePlayerAndEndsInItsFace() throws InterruptedException {
		// Random gate: up to two million ticks until the jumpscare miner exists.
		repeat(2_000_000, () -> HerobrineMinerJumpscareProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineFollowerEntity.class).isEmpty());
		HerobrineFollowerEntity miner = alive(HerobrineFollowerEntity.class).get(0);
		assertTrue(miner.m_21023_(MobEffects.f_19621_));
		// It starts 22 blocks ahead at z 22.5 and ends at z 1.5, one block before the player.
		assertEquals(22.5, miner.m_20189_());
		await(miner::m_213877_);
		assertEquals(1.5, miner.m_20189_());
		assertEquals(1, logged("sound minecraft:entity.ghast.hurt"));
		// The player's own block is left holding Blocks.f_50174_, and block (0, 40, 10) is cleared
		// along the way.
		assertTrue(level.m_8055_(player.m_20183_()).m_60713_(Blocks.f_50174_));
		assertTrue(level.m_8055_(new BlockPos(0, 40, 10)).m_60795_(), "dug its way");
	}

	@Test
	void minersStayBelowY60() {
		// At y 60, a million ticks of each procedure must produce no sound, particle or block
		// entry at all.
		player.m_6027_(0.5, 60, 0.5);
		for (int i = 0; i < 1_000_000; i++) {
			HerobrineMinerEventProcedure.onPlayerTick(end(player));
			HerobrineMinerJumpscareProcedure.onPlayerTick(end(player));
		}
		assertTrue(level.log.isEmpty());
	}
}
