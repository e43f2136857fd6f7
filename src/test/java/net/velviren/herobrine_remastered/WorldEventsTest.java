/*
 * Checks four random world events by calling each procedure's onPlayerTick with the event from
 * end(player) and asserting on what lands in the level. The events are builders spawned far off
 * with the player moved beside them, oak leaves removed ten at a time, a village swapped for
 * Herobrine villagers at most once, and three template structures placed. Results are read from
 * live entities, block searches and level.log, which the tests clear so later counts hold only the
 * event's own records.
 */
package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.velviren.herobrine_remastered.entity.HerobrineBuilderEntity;
import net.velviren.herobrine_remastered.entity.HerobrineVillagerEntity;
import net.velviren.herobrine_remastered.procedures.HerobrineBuilderSpawnEventProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineHStructureGenerateProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineSmallCobblestonePyramidGenerateProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineStoneBricksTrapGenerateProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineVillagerVillageSpawnProcedure;
import net.velviren.herobrine_remastered.procedures.LeavesDisappearProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureStart;

class WorldEventsTest extends ModTestBase {
	@Test
	void builderEventTeleportsThePlayerBesideBuildersFarAway() {
		// Stops once any builder is alive; three million calls is the cap on waiting for the event
		// to fire.
		repeat(3_000_000, () -> HerobrineBuilderSpawnEventProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineBuilderEntity.class).isEmpty());
		List<HerobrineBuilderEntity> builders = alive(HerobrineBuilderEntity.class);
		assertTrue(builders.size() >= 3 && builders.size() <= 5);
		HerobrineBuilderEntity first = builders.get(0);
		// Horizontal distance of the first builder from the column at (0.5, 0.5): a builder at x
		// 80.5, z 60.5 gives hypot(80, 60) = 100, inside 59 to 121.
		double distance = Math.hypot(first.m_20185_() - 0.5, first.m_20189_() - 0.5);
		assertTrue(distance >= 59 && distance <= 121, "distance " + distance);
		builders.forEach(builder -> assertEquals(64, builder.m_20186_()));
		// Exact equality, so the player must end at the first builder's x and z minus 5.
		assertEquals(first.m_20185_() - 5, player.m_20185_());
		assertEquals(first.m_20189_() - 5, player.m_20189_());
		// The Player stub adds one "teleport" entry per m_6021_ call, so this proves a single
		// teleport.
		assertEquals(1, logged("teleport"));
		assertEquals(1, logged("sound minecraft:ambient.cave"));
	}

	@Test
	void leavesDisappearAtMostTenAtATime() {
		// Fills x -10..9 by z -5..4 at y 70, which is 200 oak leaves.
		for (int x = -10; x < 10; x++)
			for (int z = -5; z < 5; z++)
				level.m_7731_(new BlockPos(x, 70, z), Blocks.OAK_LEAVES.m_49966_(), 3);
		// Drops the records of those placements so the counts below see only the event's.
		level.log.clear();
		repeat(200_000, () -> LeavesDisappearProcedure.onPlayerTick(end(player)), () -> find(Blocks.OAK_LEAVES, 10, 70, 70).size() < 200);
		// From 200 to exactly 190, so one batch removes ten leaves, not fewer.
		assertEquals(190, find(Blocks.OAK_LEAVES, 10, 70, 70).size());
		// One particle record per removed leaf, and one sound for the whole batch.
		assertEquals(10, logged("particle f_123783_"));
		assertEquals(1, logged("sound minecraft:ambient.cave"));
	}

	@Test
	void aVillageIsRolledForOnceAndTakenOverAtMostOnce() {
		int taken = 0;
		// Twenty villages 100 blocks apart along x, so their boxes (x-30 to x+30) never overlap.
		for (int x = 0; x < 2000; x += 100) {
			level.m_215010_().addStart(new StructureStart(level.m_9598_().m_175515_(Registries.f_256944_).m_7745_(new ResourceLocation("village_taiga")),
					new BoundingBox(x - 30, 50, -30, x + 30, 80, 30)));
			Villager villager = EntityType.VILLAGER.m_20615_(level);
			IronGolem golem = EntityType.IRON_GOLEM.m_20615_(level);
			villager.m_6027_(x + 5, 64, 5);
			golem.m_6027_(x + 20, 64, 20);
			level.m_7967_(villager);
			level.m_7967_(golem);
			// Puts the player at this village's center so it is the one checked.
			player.m_6027_(x + 0.5, 64, 0.5);
			int before = alive(HerobrineVillagerEntity.class).size();
			HerobrineVillagerVillageSpawnProcedure.onPlayerTick(end(player));
			int spawned = alive(HerobrineVillagerEntity.class).size() - before;
			// A takeover must make m_213877_ true for both mobs and spawn 4 to 6 Herobrine
			// villagers.
			if (spawned > 0) {
				taken++;
				assertTrue(villager.m_213877_() && golem.m_213877_());
				assertTrue(spawned >= 4 && spawned <= 6);
			}

			// A fresh villager plus 100 more ticks shows a village already rolled for is not
			// rolled again, whether or not it was taken.
			Villager newcomer = EntityType.VILLAGER.m_20615_(level);
			newcomer.m_6027_(x + 5, 64, 5);
			level.m_7967_(newcomer);
			for (int i = 0; i < 100; i++)
				HerobrineVillagerVillageSpawnProcedure.onPlayerTick(end(player));
			assertFalse(newcomer.m_213877_(), "rolled for once");
			assertEquals(before + spawned, alive(HerobrineVillagerEntity.class).size());
		}
		// Depends on chance: it fails if no village, or all 20, were taken.
		assertTrue(taken > 0 && taken < 20, "half the villages, not all: " + taken);
	}

	@Test
	void structuresArePlacedFromTheirTemplates() {
		// start fires the procedure once; block is what the template is checked by, with its
		// expected count, lowest y and range of distances from the origin.
		record Case(Runnable start, Block block, int blocks, int y, int min, int max) {
		}
		List<Case> cases = List.of(new Case(() -> HerobrineHStructureGenerateProcedure.onPlayerTick(end(player)), Blocks.STONE, 13, 64, 30, 100),
				new Case(() -> HerobrineSmallCobblestonePyramidGenerateProcedure.onPlayerTick(end(player)), Blocks.COBBLESTONE, 35, 64, 40, 120),
				new Case(() -> HerobrineStoneBricksTrapGenerateProcedure.onPlayerTick(end(player)), Blocks.STONE_BRICKS, 25, 61, 50, 140));
		// Each case uses a different block, so what earlier cases placed stays out of later
		// counts.
		for (Case c : cases) {
			// The first log entry marks the placement, so the log must be empty beforehand, which
			// the clear at the end of each pass keeps.
			repeat(3_000_000, c.start, () -> !level.log.isEmpty());
			// A 145-block search covers the largest max of 140, over five layers up from the
			// case's y.
			List<BlockPos> placed = find(c.block, 145, c.y, c.y + 4);
			assertEquals(c.blocks, placed.size(), c.block.name);
			assertEquals(c.y, placed.stream().mapToInt(BlockPos::y).min().getAsInt());
			double distance = Math.hypot(placed.get(0).x(), placed.get(0).z());
			// Only one block is measured, so the range widens by 2 below and 6 above; for the
			// pyramid 38 to 126 passes.
			assertTrue(distance >= c.min - 2 && distance <= c.max + 6, c.block.name + " at " + distance);
			level.log.clear();
		}
	}
}
