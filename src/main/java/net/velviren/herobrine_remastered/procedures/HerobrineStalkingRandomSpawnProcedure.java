package net.velviren.herobrine_remastered.procedures;

import java.util.Map;
import java.util.WeakHashMap;

import net.velviren.herobrine_remastered.entity.HerobrineStalkingEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineStalkingRandomSpawnProcedure {
	// Un timer per ogni player (-1 finché non è stato avviato)
	private static final Map<Player, Integer> spawnTimers = new WeakHashMap<>();

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
			// A missing entry reads as -1, so the first tick only arms the timer. WeakHashMap
			// drops entries once a Player object is no longer referenced.
			int spawnTimer = spawnTimers.getOrDefault(event.player, -1);
			// At 0 the spawn fires and the timer re-arms. Above 0 it counts down by one per END
			// tick.
			if (spawnTimer <= 0) {
				if (spawnTimer == -1) {
					resetTimer(event.player);
				} else {
					HerobrineStalkingRandomSpawnProcedure.execute(event.player.m_9236_(), event.player.m_20185_(),
							event.player.m_20186_(), event.player.m_20189_(), event.player);
					resetTimer(event.player);
				}
			} else {
				spawnTimers.put(event.player, spawnTimer - 1);
			}
		}
	}

	/**
	 * The range is 36000..71999, since Math.random() stays below 1.0.
	 */
	private static void resetTimer(Player player) {
		// Genera un tempo casuale tra 36000 (30 minuti) e 72000 (60 minuti) tick
		spawnTimers.put(player, 36000 + (int) (Math.random() * 36000.0));
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(world instanceof ServerLevel level))
			return;

		// --- CONTROLLO DISTANZA ---
		// Controlla se nel raggio di 150 blocchi c'è già un'altra entità di questo tipo
		// Se la lista non è vuota, interrompiamo l'esecuzione subito.
		if (!level.m_45976_(HerobrineStalkingEntity.class, entity.m_20191_().m_82400_(150)).isEmpty()) {
			return;
		}

		// --- CALCOLO POSIZIONE CASUALE ---
		// Definiamo un raggio minimo e massimo dal player
		double minDistance = 25.0;
		// A random angle and a distance of 25..45 pick a point on a ring. For example, angle 0 and
		// distance 30 give spawnX = x + 30, spawnZ = z.
		double maxDistance = 45.0;

		// Calcoliamo un angolo casuale su un cerchio di 360 gradi
		double angle = Math.random() * Math.PI * 2;
		// Genera una distanza casuale tra min e max
		double distance = minDistance + (Math.random() * (maxDistance - minDistance));

		// Calcoliamo le coordinate X e Z del punto di spawn relative alla posizione del
		// player (x, z attuali)
		double spawnX = x + Math.cos(angle) * distance;
		// The int casts below truncate toward zero, so -3.7 becomes -3.
		double spawnZ = z + Math.sin(angle) * distance;

		// Creiamo la BlockPos iniziale per il controllo del suolo
		BlockPos spawnPos = new BlockPos((int) spawnX, (int) y, (int) spawnZ);

		// Scende finché trova un blocco non d'aria (max 10 blocchi, max 20 tentativi)
		int groundTries = 0;
		// Both loops share groundTries, so there are 20 steps in total. If the cap is hit,
		// spawnPos stays wherever it stopped.
		while (level.m_8055_(spawnPos).m_60795_() && spawnPos.m_123342_() > y - 10 && groundTries < 20) {
			spawnPos = spawnPos.m_7495_();
			groundTries++;
		}
		// Se il terreno è più alto, sale finché sopra c'è aria
		while (!level.m_8055_(spawnPos.m_7494_()).m_60795_() && groundTries < 20) {
			spawnPos = spawnPos.m_7494_();
			groundTries++;
		}

		// 999999 ticks is about 13.9 hours at 20 ticks per second.
		var _entityToSpawn = new HerobrineStalkingEntity(HerobrineRemasteredModEntities.HEROBRINE_STALKING.get(), level);

		// Imposta l'effetto invisibilità
		_entityToSpawn.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 999999, 1, false, false));

		// Aggiungo 1 al Y per spawnare appena sopra il suolo trovato
		_entityToSpawn.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 1, spawnPos.m_123343_() + 0.5, 0, 0);

		// L'entità guarda il player dalla nuova posizione
		Vec3 _viewVector = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
		// It aims at the player's x, z and m_20188_ height, from the already set spawn position.
		_entityToSpawn.m_7618_(EntityAnchorArgument.Anchor.EYES, _viewVector);

		level.m_7967_(_entityToSpawn);
	}
}
