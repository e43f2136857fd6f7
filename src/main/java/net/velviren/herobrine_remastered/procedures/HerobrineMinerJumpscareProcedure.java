package net.velviren.herobrine_remastered.procedures;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class HerobrineMinerJumpscareProcedure {
	// Executor che pianifica i passi del jumpscare
	private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
			Player player = event.player;
			Level level = player.m_9236_();

			// --- FREQUENZA ---
			// Probabilità per tick: 3 su 100.000
			if (Math.random() < 0.00003) {
				if (player.m_20186_() < 60) { // Solo sotto Y 60
					Vec3 lookVec = player.m_20154_();
					double distance = 22.0; // Parte lontano
					double spawnX = player.m_20185_() + lookVec.f_82479_ * distance;
					// Partiamo dalle gambe del player, non dalla testa
					double spawnY = player.m_20186_();
					double spawnZ = player.m_20189_() + lookVec.f_82481_ * distance;

					BlockPos spawnPos = BlockPos.m_274561_(spawnX, spawnY, spawnZ);

					if (level instanceof ServerLevel serverLevel) {
						// 1. Spawn e Preparazione Entità
						HerobrineFollowerEntity herobrine = new HerobrineFollowerEntity(
								HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get(), serverLevel);

						// Posizione iniziale
						herobrine.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
								player.m_146908_() + 180, 0);

						// Invisibilità
						herobrine.m_7292_(
								new MobEffectInstance(MobEffects.f_19621_, Integer.MAX_VALUE, 0, false, false));

						herobrine.m_21530_();
						herobrine.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42390_));

						serverLevel.m_7967_(herobrine);

						// 2. GAME LOOP (Movimento e Scavo)
						// Durata logica: ~3.5 secondi di corsa/scavo
						int totalTicks = 35;

						for (int i = 1; i <= totalTicks; i++) {
							// Pianifichiamo l'esecuzione di ogni "passo" nel tempo
							scheduler.schedule(() -> {
								// Esegue sul thread del server
								serverLevel.m_7654_().execute(() -> {
									if (!herobrine.m_6084_() || !player.m_6084_())
										return;

									// A. Controllo Distanza Morte
									double distToPlayer = herobrine.m_20270_(player);
									if (distToPlayer < 1.2) {
										executeJumpscareEnd(serverLevel, herobrine, player);
										return;
									}

									// B. Scavo e Movimento
									herobrine.m_21391_(player, 180, 180);
									BlockPos front = herobrine.m_20183_()
											.m_121945_(herobrine.m_6350_());

									breakBlock(serverLevel, front);
									breakBlock(serverLevel, front.m_7494_());

									// Movimento (Teleport)
									herobrine.m_6021_(front.m_123341_() + 0.5, front.m_123342_(), front.m_123343_() + 0.5);

									// SUONO DI SCAVO
									// Suoniamo il suono della pietra ad ogni passo
									serverLevel.m_5594_(null, herobrine.m_20183_(),
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("block.stone.break")),
											SoundSource.HOSTILE, 1.2f, 1.6f);
								});
							}, i * 100, TimeUnit.MILLISECONDS); // un passo ogni 100 ms
						}

						// 3. Sicurezza: Rimuove dopo 5 secondi se ancora presente
						scheduler.schedule(() -> {
							serverLevel.m_7654_().execute(() -> {
								if (herobrine.m_6084_())
									herobrine.m_146870_();
							});
						}, 5000, TimeUnit.MILLISECONDS);
					}
				}
			}
		}
	}

	private static void breakBlock(Level world, BlockPos pos) {
		if (!world.m_8055_(pos).m_60713_(Blocks.f_50016_) && !world.m_8055_(pos).m_60713_(Blocks.f_50752_)) {
			world.m_46961_(pos, false);
		}
	}

	private static void executeJumpscareEnd(ServerLevel level, HerobrineFollowerEntity herobrine, Player player) {
		// 1. Manifestazione del Volto davanti agli occhi
		// L'offset di 0.5 blocchi in avanti (guardando dove guarda il player)
		Vec3 facePos = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.5));

		// Particelle del "volto"
		level.m_8767_(ParticleTypes.f_123755_, facePos.f_82479_, facePos.f_82480_, facePos.f_82481_, 60, 0.2, 0.2, 0.2, 0.1);
		level.m_8767_(ParticleTypes.f_123747_, facePos.f_82479_, facePos.f_82480_, facePos.f_82481_, 2, 0.1, 0.1, 0.1, 0.0);

		// 2. Suono - Ambiente Horror
		// Usiamo il suono del Ghast
		level.m_5594_(null, player.m_20183_(),
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ghast.hurt")), SoundSource.HOSTILE,
				2.5f, 1.0f);

		// Piazza un blocco dove si trova il player se la posizione è vuota
		BlockPos torchPos = player.m_20183_();
		if (level.m_46859_(torchPos)) {
			level.m_7731_(torchPos, Blocks.f_50174_.m_49966_(), 3);
		}

		// 3. Clean up
		herobrine.m_146870_();
	}
}
