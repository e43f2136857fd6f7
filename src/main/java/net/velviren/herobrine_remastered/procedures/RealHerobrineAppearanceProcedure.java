/*
 * Keeps at most one Herobrine at a time, shared by every player and level through static fields.
 * On any server-side player tick with none active, a 1 in 30000 roll spawns one 5 blocks from that
 * player and plays a cave sound. From then on, only that player's ticks advance its timer and
 * decide when it vanishes. That happens on getting within 2 blocks, on looking at it once at least
 * 40 ticks have passed, or after 400 ticks. On vanishing it may throw a random Herobrine mob
 * toward the player. Any player's tick also clears it if it or its player has been removed.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Random;

import net.velviren.herobrine_remastered.entity.HerobrineBuilderEntity;
import net.velviren.herobrine_remastered.entity.HerobrineChickenEntity;
import net.velviren.herobrine_remastered.entity.HerobrineCowEntity;
import net.velviren.herobrine_remastered.entity.HerobrineEntity;
import net.velviren.herobrine_remastered.entity.HerobrinePigEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class RealHerobrineAppearanceProcedure {

    /**
     * This one slot is shared across all players, so a second Herobrine cannot appear while this
     * is set.
     */
    private static HerobrineEntity activeHerobrine = null;
    /**
     * Counts the chosen player's ticks since the spawn, not the time spent looking.
     */
    private static int herobrineTick = 0;
    /**
     * Compared by reference, so only ticks from this exact player object drive the behaviour.
     */
    private static Player herobrinePlayer = null; // il player a cui è apparso

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // A new Random is created on every tick for every player.
        Random random = new Random();

        // Spawn Herobrine + suono cave + vanish graduale
        if (activeHerobrine == null && random.nextInt(30000) == 0) {
            // The offset is horizontal only, so the spawn keeps the player's Y.
            double radius = 5.0;
            double angle = random.nextDouble() * 2 * Math.PI;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;

            Vec3 spawnPos = player.m_20182_().m_82520_(offsetX, 0, offsetZ);

            HerobrineEntity herobrine = new HerobrineEntity(HerobrineRemasteredModEntities.HEROBRINE.get(), level);
            // The entity takes the player's current yaw and zero pitch.
            herobrine.m_7678_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, player.m_146908_(), 0.0F);
            level.m_7967_(herobrine);
            activeHerobrine = herobrine;
            herobrinePlayer = player;
            herobrineTick = 0;

            // Suono di corruzione ambientale
            SoundEvent caveSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave"));
            // The sound lookup may return null, in which case no sound is played.
            if (caveSound != null) {
                level.m_5594_(null, BlockPos.m_274561_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_), caveSound, SoundSource.HOSTILE, 1.0F, 1.0F);
            }
        }

        // Logica comportamento Herobrine (solo sul tick del player a cui è apparso)
        if (activeHerobrine != null && player == herobrinePlayer && !activeHerobrine.m_213877_()) {
            // Counts only on this player's ticks, so 40 ticks is about 2 seconds and 400 about 20
            // seconds at 20 ticks a second.
            herobrineTick++;
            double distance = player.m_20270_(activeHerobrine);
            boolean isTooClose = distance < 2.0;

            // Both vectors are normalized, so their dot product is the cosine of the angle between
            // the look and the direction to the entity.
            Vec3 toEntity = activeHerobrine.m_20182_().m_82546_(player.m_20182_()).m_82541_();
            Vec3 lookVec = player.m_20154_().m_82541_();
            double dotProduct = lookVec.m_82526_(toEntity);
            // A cosine above 0.98 means within about 11.5 degrees of the look. The player's
            // m_142582_ check on the entity must also pass.
            boolean isLooking = dotProduct > 0.98 && player.m_142582_(activeHerobrine);

            // The timer runs from spawn, so a first glance at tick 50 despawns at once. A glance
            // at tick 30 does not, and without a glance it lasts 400 ticks.
            boolean despawnNow = isTooClose || (isLooking && herobrineTick >= 40) || (!isLooking && herobrineTick >= 400);

            if (despawnNow) {
                // Particelle di dissolvenza
                for (int i = 0; i < 20; i++) {
                    // Each of the 20 particles is offset up to half a block on X and Z and up to
                    // one block upward.
                    double px = activeHerobrine.m_20185_() + (level.f_46441_.m_188500_() - 0.5);
                    double py = activeHerobrine.m_20186_() + level.f_46441_.m_188500_();
                    double pz = activeHerobrine.m_20189_() + (level.f_46441_.m_188500_() - 0.5);
                    level.m_8767_(ParticleTypes.f_123762_, px, py, pz, 1, 0, 0, 0, 0);
                }

                // Spawna un mob random (sempre in aria)
                if (random.nextBoolean()) {
                    // Only on half of despawns; each of the four types then has a 1 in 4 chance.
                    Entity spawned = switch (random.nextInt(4)) {
                        case 0 -> new HerobrineBuilderEntity(HerobrineRemasteredModEntities.HEROBRINE_BUILDER.get(), level);
                        case 1 -> new HerobrinePigEntity(HerobrineRemasteredModEntities.HEROBRINE_PIG.get(), level);
                        case 2 -> new HerobrineChickenEntity(HerobrineRemasteredModEntities.HEROBRINE_CHICKEN.get(), level);
                        default -> new HerobrineCowEntity(HerobrineRemasteredModEntities.HEROBRINE_COW.get(), level);
                    };

                    // The mob is placed one block above Herobrine's position.
                    spawned.m_6027_(activeHerobrine.m_20185_(), activeHerobrine.m_20186_() + 1.0, activeHerobrine.m_20189_());

                    // Spingi in aria + verso il player
                    Vec3 direction = player.m_20182_().m_82546_(activeHerobrine.m_20182_()).m_82541_().m_82490_(0.8);
                    // The horizontal push comes from the unit vector toward the player scaled by
                    // 0.8. Its Y is replaced by a fixed 0.5 upward.
                    spawned.m_20334_(direction.f_82479_, 0.5, direction.f_82481_);

                    level.m_7967_(spawned);
                }

                // Rimuovi Herobrine
                activeHerobrine.m_146870_();
                // herobrinePlayer is left as it was, and the next spawn overwrites it.
                activeHerobrine = null;
                herobrineTick = 0;
            }
        }

        // Pulizia sicura (anche se il player a cui è apparso non c'è più)
        if (activeHerobrine != null && (activeHerobrine.m_213877_() || herobrinePlayer.m_213877_())) {
            // activeHerobrine and herobrinePlayer are set together at spawn, so herobrinePlayer is
            // not null here. This runs on every player's tick, so it clears the slot even when the
            // chosen player no longer ticks.
            activeHerobrine.m_146870_();
            activeHerobrine = null;
            herobrineTick = 0;
        }
    }
}
