/*
 * Tests what individual mobs do on their own tick or when they die. A follower without its effect
 * leaves on its first tick. The pig leaves primed TNT where it dies, and the cow leaves lava in
 * its block. The builder turns the block under it into Blocks.f_50058_ only when that block is air
 * or replaceable. The spawn helper positions a mob and adds it to the level.
 */
package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class MobTest extends ModTestBase {
	<T extends LivingEntity> T spawn(T entity, double x, double y, double z) {
		// Sets the position before adding, so the mob enters the level where the test expects it.
		entity.m_7678_(x, y, z, 0, 0);
		level.m_7967_(entity);
		return entity;
	}

	@Test
	void followerLeavesOnItsTickWhenNotInvisible() {
		var hidden = spawn(HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get().m_20615_(level), 3, 64, 3);
		// Only hidden gets the effect. After one tick each, the follower without it has been
		// removed.
		hidden.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 100, 0, false, false));
		var shown = spawn(HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get().m_20615_(level), 5, 64, 5);
		hidden.m_8119_();
		shown.m_8119_();
		assertFalse(hidden.m_213877_());
		assertTrue(shown.m_213877_());
	}

	@Test
	void herobrinePigLeavesLitTntWhereItDies() {
		var pig = spawn(HerobrineRemasteredModEntities.HEROBRINE_PIG.get().m_20615_(level), 3.25, 64, -7.5);
		pig.m_6469_(new DamageSource(), 5);
		// 5 damage does not kill the pig, so no TNT is present yet.
		assertTrue(alive(PrimedTnt.class).isEmpty(), "alive after 5 damage");
		pig.m_6469_(new DamageSource(), 100);
		// 100 damage kills it, and the primed TNT sits at its exact x 3.25 and z -7.5.
		PrimedTnt tnt = alive(PrimedTnt.class).get(0);
		assertEquals(3.25, tnt.m_20185_());
		assertEquals(-7.5, tnt.m_20189_());
	}

	@Test
	void herobrineCowLeavesLavaWhereItDies() {
		var cow = spawn(HerobrineRemasteredModEntities.HEROBRINE_COW.get().m_20615_(level), 3.5, 64, 7.5);
		cow.m_6469_(new DamageSource(), 100);
		// A cow at (3.5, 64, 7.5) floors to block (3, 64, 7), which must then hold
		// Blocks.f_49991_.
		assertTrue(level.m_8055_(new BlockPos(3, 64, 7)).m_60713_(Blocks.f_49991_));
	}

	@Test
	void builderPutsGlassUnderItOnlyOverAirOrReplaceableBlocks() {
		// The three columns are ten blocks apart, each with a different block at y 69 under a
		// builder at y 70. After one builder tick the first two become Blocks.f_50058_ and stone
		// stays.
		Block[] under = {Blocks.f_50016_, Blocks.f_49991_, Blocks.STONE};
		for (int i = 0; i < under.length; i++) {
			level.m_7731_(new BlockPos(10 * i + 2, 69, 2), under[i].m_49966_(), 3);
			spawn(HerobrineRemasteredModEntities.HEROBRINE_BUILDER.get().m_20615_(level), 10 * i + 2.5, 70, 2.5).m_8119_();
		}
		assertTrue(level.m_8055_(new BlockPos(2, 69, 2)).m_60713_(Blocks.f_50058_));
		assertTrue(level.m_8055_(new BlockPos(12, 69, 2)).m_60713_(Blocks.f_50058_));
		assertTrue(level.m_8055_(new BlockPos(22, 69, 2)).m_60713_(Blocks.STONE));
		// At x -2.5 and z -2.5 the block below is (-3, 69, -3). This shows the builder floors
		// negative coordinates rather than rounding them toward zero.
		spawn(HerobrineRemasteredModEntities.HEROBRINE_BUILDER.get().m_20615_(level), -2.5, 70, -2.5).m_8119_();
		assertTrue(level.m_8055_(new BlockPos(-3, 69, -3)).m_60713_(Blocks.f_50058_), "under it at negative x and z");
	}
}
