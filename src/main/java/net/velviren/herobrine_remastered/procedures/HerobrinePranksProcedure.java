/*
 * On each player tick that passes the m_5776_ check, rolls a small chance and, on a hit, runs a
 * prank near the position from m_8961_ (homePos). It first requires the player to be 60 to 500
 * blocks from that spot, then picks a spot, spawns an invisible HerobrineEntity for two seconds,
 * and either stacks three blocks or places a sign with a short message. The tick handler and
 * execute share no state. execute can also be called directly, and it does nothing unless given a
 * ServerLevel and a ServerPlayer.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Random;

import net.velviren.herobrine_remastered.entity.HerobrineEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrinePranksProcedure {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase rolls, so each player gets one roll per tick: at 0.00005 that
		// averages one attempt every 20,000 ticks, about 17 minutes at 20 ticks per second.
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
			// --- IL DADO (5/100000) ---
			if (Math.random() < 0.00005) {
				// Richiamiamo la procedura con il mondo e il player corrente
				execute(event.player.m_9236_(), event.player);
			}
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (!(world instanceof ServerLevel level) || !(entity instanceof ServerPlayer player))
			return;

		BlockPos homePos = player.m_8961_();
		if (homePos == null)
			return;

		// 1. CONTROLLO DISTANZA (60 - 500 blocchi)
		// Se sei troppo vicino o troppo lontano, si ferma qui
		double distSq = entity.m_20183_().m_123331_(homePos);
		// Squared distances avoid a square root: 60² is 3600 and 500² is 250000, so a player 100
		// blocks away (10000) passes while one 40 blocks away (1600) stops here.
		if (distSq < Math.pow(60, 2) || distSq > Math.pow(500, 2))
			return;

		// 2. SCELTA LUOGO (15 tentativi)
		Random rand = new Random();
		BlockPos targetSpot = null;

		for (int i = 0; i < 15; i++) {
			// Offsets run −15 to 15 on X and Z, but nextInt(6) − 3 gives only −3 to 2 on Y.
			BlockPos candidate = homePos.m_7918_(rand.nextInt(31) - 15, rand.nextInt(6) - 3, rand.nextInt(31) - 15);

			if (isValidFloor(level, candidate)) {
				targetSpot = candidate.m_7494_();
				break;
			}
		}

		// If all 15 candidates fail, the block above homePos is used with no floor check.
		if (targetSpot == null)
			targetSpot = homePos.m_7494_();
		// finalSpot moves Herobrine up to 2 blocks on X and Z from targetSpot without any floor
		// check, while the prank blocks still use targetSpot.
		BlockPos finalSpot = targetSpot.m_7918_(rand.nextInt(5) - 2, 0, rand.nextInt(5) - 2);

		// 3. SPAWN HEROBRINE
		var hb = new HerobrineEntity(HerobrineRemasteredModEntities.HEROBRINE.get(), level);
		hb.m_7678_(finalSpot.m_123341_() + 0.5, finalSpot.m_123342_(), finalSpot.m_123343_() + 0.5, rand.nextFloat() * 360, 0);
		hb.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 999999, 1, false, false));
		level.m_7967_(hb);

		// 4. AUTO-DESPAWN DOPO 2 SECONDI
		new Thread(() -> {
			// The sleep runs on a separate thread; an interrupt ends the wait early and the entity
			// is removed sooner.
			try {
				Thread.sleep(2000); // 2 secondi
			} catch (InterruptedException ex) {
			}
			// The removal is handed back to the server executor so the entity is touched on the
			// server thread, and only while m_6084_ still holds.
			level.m_7654_().execute(() -> {
				if (hb.m_6084_())
					hb.m_146870_();
			});
		}).start();

		// 5. SCELTA PRANK
		int prankType = rand.nextInt(2);

		// prankType is 0 or 1 with equal odds. Branch 0 fills targetSpot and the two positions
		// under it, so on a checked spot the floor and the block beneath it are overwritten.
		if (prankType == 0) {
			// PRANK A: tre blocchi impilati
			level.m_7731_(targetSpot.m_6625_(2), Blocks.f_50077_.m_49966_(), 3);
			level.m_7731_(targetSpot.m_6625_(1), Blocks.f_50705_.m_49966_(), 3);
			level.m_7731_(targetSpot, Blocks.f_50167_.m_49966_(), 3);
		} else {
			// PRANK B: CARTELLO CON MESSAGGIO
			level.m_7731_(targetSpot, Blocks.f_50095_.m_49966_(), 3);

			// If the placed block has no sign block entity, the message is skipped and a blank
			// sign stays.
			if (level.m_7702_(targetSpot) instanceof SignBlockEntity sign) {
				String message = rand.nextBoolean() ? "Welcome Home." : "Hi.";
				sign.m_276956_(sign.m_277142_().m_276913_(0, Component.m_237113_(message)), true);
				// The same state is passed as old and new, so only the update is signalled,
				// letting the new text go out.
				level.m_7260_(targetSpot, level.m_8055_(targetSpot), level.m_8055_(targetSpot), 3);
			}
		}
	}

	private static boolean isValidFloor(Level level, BlockPos pos) {
		// Un pavimento è valido se è solido e sopra c'è lo spazio necessario per il
		// prank
		return level.m_8055_(pos).m_60804_(level, pos) && level.m_8055_(pos.m_7494_()).m_60795_()
				&& level.m_8055_(pos.m_6630_(2)).m_60795_();
	}
}
