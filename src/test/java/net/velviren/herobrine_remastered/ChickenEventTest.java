/*
 * Tests the chicken spawn event and the random appearance, both driven by END-phase player ticks.
 * The forcing item announces itself and makes the next server-side tick spawn four chickens, and
 * it does so only once. The other tests repeat ticks until a random gate opens. They then check
 * where the invisible follower and the chickens stand, and that posted server ticks remove the
 * follower after an exact delay. A client-side player never gets entities, and a force used there
 * stays pending until a server player ticks.
 */
package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.velviren.herobrine_remastered.entity.HerobrineChickenEntity;
import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModItems;
import net.velviren.herobrine_remastered.procedures.HerobrineChickenSpawnEventProcedure;
import net.velviren.herobrine_remastered.procedures.HerobrineRandomAppearanceProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class ChickenEventTest extends ModTestBase {
	/**
	 * Each post runs one countdown step of the mod's delayed-work queue. The removal delays are
	 * therefore counted by these calls.
	 */
	static void serverTicks(int n) {
		for (int i = 0; i < n; i++)
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	@Test
	void forceItemAnnouncesAndForcesTheNextChickenEvent() {
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HerobrineRemasteredModItems.FORCE_HEROBRINE_CHICKEN_SPAWN_EVENT_ITEM.get()));
		// Uses the item the same way a right-click would, on the server level.
		player.m_21120_(InteractionHand.MAIN_HAND).item().m_7203_(level, player, InteractionHand.MAIN_HAND);
		// Exactly one action-bar entry confirms the forced event was announced.
		assertEquals(1, logged("actionbar Herobrine Event Forced!"));

		// The first tick after forcing spawns all four chickens at once, with no random wait.
		HerobrineChickenSpawnEventProcedure.onPlayerTick(end(player));
		assertEquals(4, alive(HerobrineChickenEntity.class).size());
		// A second tick adds nothing, which shows the force is used up by the first spawn.
		HerobrineChickenSpawnEventProcedure.onPlayerTick(end(player));
		assertEquals(4, alive(HerobrineChickenEntity.class).size(), "the force is used once");
	}

	@Test
	void chickenEventSurroundsThePlayerAndRemovesItsFollowerAfter100Ticks() {
		// The event is random, so ticks repeat up to two million times until a follower exists.
		repeat(2_000_000, () -> HerobrineChickenSpawnEventProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineFollowerEntity.class).isEmpty());
		HerobrineFollowerEntity follower = alive(HerobrineFollowerEntity.class).get(0);
		assertTrue(follower.m_21023_(MobEffects.f_19621_));
		// The player stands at z 0.5 facing +Z. A follower at z 3.5 is therefore exactly three
		// blocks ahead.
		assertEquals(3.5, follower.m_20189_(), 1e-6);
		assertEquals(4, alive(HerobrineChickenEntity.class).size());
		// Each of the four chickens stands 1.5 blocks from the player.
		alive(HerobrineChickenEntity.class).forEach(chicken -> assertEquals(1.5, chicken.m_20270_(player), 1e-6));
		assertEquals(1, logged("sound minecraft:ambient.cave"));

		// The follower survives 99 ticks and is gone after the 100th, which pins the delay at
		// exactly 100 server ticks.
		serverTicks(99);
		assertFalse(follower.m_213877_());
		serverTicks(1);
		assertTrue(follower.m_213877_());
	}

	@Test
	void randomAppearanceShowsAFollowerInFrontFor20Ticks() {
		// Random gate again: ticks repeat until a follower appears.
		repeat(2_000_000, () -> HerobrineRandomAppearanceProcedure.onPlayerTick(end(player)), () -> !alive(HerobrineFollowerEntity.class).isEmpty());
		HerobrineFollowerEntity follower = alive(HerobrineFollowerEntity.class).get(0);
		assertTrue(follower.m_21023_(MobEffects.f_19621_));
		double distance = follower.m_20270_(player);
		// The follower must be 7 to about 12 blocks away and at least 6.9 blocks further along +Z,
		// which puts it in front of the player.
		assertTrue(distance >= 7 && distance <= 12.1, "distance " + distance);
		assertTrue(follower.m_20189_() - player.m_20189_() >= 6.9, "in front of the player");

		// Here the follower survives 19 ticks and is removed on the 20th.
		serverTicks(19);
		assertFalse(follower.m_213877_());
		serverTicks(1);
		assertTrue(follower.m_213877_());
	}

	@Test
	void chickenEventStaysOffTheClientSide() {
		// A client-side level and player. Using the item here must not spawn anything.
		Player client = new Player(new Level(true, 64));
		client.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HerobrineRemasteredModItems.FORCE_HEROBRINE_CHICKEN_SPAWN_EVENT_ITEM.get()));
		client.m_21120_(InteractionHand.MAIN_HAND).item().m_7203_(client.m_9236_(), client, InteractionHand.MAIN_HAND);
		HerobrineChickenSpawnEventProcedure.onPlayerTick(end(client));
		assertTrue(client.m_9236_().entities.isEmpty());
		HerobrineChickenSpawnEventProcedure.onPlayerTick(end(player));
		// The force from the client use is still pending, and the first server-side tick spawns
		// the four chickens.
		assertEquals(4, alive(HerobrineChickenEntity.class).size(), "the force waits for the server");
	}
}
