/*
 * Once every 50,000 ticks on average per server-side player at Y 60 or above, sends the player to
 * a spot 70 to 100 blocks away. It builds four portal frames there, teleports the player into the
 * main one and strikes lightning at it. A group of frozen Herobrine mobs is spawned about 15
 * blocks ahead along the player's look. Delayed work goes through one shared scheduler thread: the
 * portals are cleared after 1.3 seconds and the mobs unfrozen after 2 seconds. Each task passes
 * its world changes to execute instead of running them on the scheduler thread. The delays are
 * wall-clock milliseconds, not game ticks.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class RandomTeleportAttackProcedure {

    /**
     * One thread is shared by every teleport event. It only waits out the delays; the actual
     * changes are passed to execute.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;

        // The chance is 0.00002 per tick, about 1 in 50,000. At 20 ticks a second, that averages
        // roughly 42 minutes per eligible player.
        if (Math.random() < 0.00002 && player.m_20186_() >= 60.0) {
            Random random = new Random();
            // The cast relies on the client-side check above having already returned.
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();

            // Distanza e angolo per localizzare la superficie
            double distance = 70 + random.nextInt(31); // 70-100 blocchi
            // The angle is uniform over a full circle. For example, distance 80 at angle 0 gives a
            // target 80 blocks toward +X with no Z change. The int cast below truncates toward
            // zero.
            double angle = random.nextDouble() * 2 * Math.PI;
            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;
            int targetX = (int) (player.m_20185_() + offsetX);
            int targetZ = (int) (player.m_20189_() + offsetZ);
            // Takes the surface height at the target column from the heightmap type that ignores
            // leaves.
            int surfaceY = serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetX, targetZ);

            // Genera portali preliminari
            BlockPos mainPortalPos = new BlockPos(targetX, surfaceY + 7, targetZ);
            // The main portal is first in the list and is the one the player is sent into. The
            // list is also captured by the removal task.
            List<BlockPos> allPortals = new ArrayList<>();
            allPortals.add(mainPortalPos);
            for (int i = 0; i < 3; i++) {
                // An angle in [π, 2π) has a sine of zero or less. The three extra portals
                // therefore never land on the +Z side of the main one. X and Z each draw their own
                // radius from 12 to 16.
                double offAngle = Math.PI + random.nextDouble() * Math.PI;
                int offX = (int) (mainPortalPos.m_123341_() + Math.cos(offAngle) * (12 + random.nextInt(5)));
                int offZ = (int) (mainPortalPos.m_123343_() + Math.sin(offAngle) * (12 + random.nextInt(5)));
                // Each extra portal sits at the main height or one block higher.
                allPortals.add(new BlockPos(offX, mainPortalPos.m_123342_() + random.nextInt(2), offZ));
            }

            // All frames are built before the teleport, so the player arrives inside a finished
            // portal.
            for (BlockPos p : allPortals) buildAndLightPortal(serverLevel, p);

            // Teleporta il player al portale principale
            player.m_6021_(mainPortalPos.m_123341_() + 0.5, mainPortalPos.m_123342_(), mainPortalPos.m_123343_() + 0.3);

            // Fulmine nel portale principale
            LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
            if (lightning != null) {
                lightning.m_20219_(Vec3.m_82539_(mainPortalPos));
                lightning.m_20874_(true);
                serverLevel.m_7967_(lightning);
            }

            // Suoni immersivi
            serverLevel.m_5594_(null, mainPortalPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.portal.trigger")), SoundSource.AMBIENT, 1.2f, 1.0f);
            serverLevel.m_5594_(null, mainPortalPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ghast.hurt")), SoundSource.HOSTILE, 1.5f, 1.0f);

            // Spawn davanti al player
            Vec3 lookVec = player.m_20154_();
            // X and Z come from the main portal plus 15 times the look vector. Y is the original
            // surface height, not the portal's. Looking along +X puts the group 15 blocks toward
            // +X; looking straight up puts it almost under the portal.
            BlockPos spawnFrontCenter = new BlockPos(
                    (int) (mainPortalPos.m_123341_() + lookVec.f_82479_ * 15),
                    surfaceY,
                    (int) (mainPortalPos.m_123343_() + lookVec.f_82481_ * 15)
            );

            // The returned list holds only the mobs that were actually added. The unfreeze task
            // captures it.
            List<Mob> spawnedMobs = spawnHerobrineGroupFrozen(serverLevel, spawnFrontCenter, random);

            // 🔥 Sblocca i mob dopo 2 secondi
            scheduler.schedule(() -> {
                // The mobs are released inside execute. This task has the longer delay, so it runs
                // after the portal removal even though it was scheduled first.
                serverLevel.m_7654_().execute(() -> {
                    for (Mob mob : spawnedMobs) {
                        // A mob may have died or been removed during the 2 seconds, so only mobs
                        // that pass this check are unfrozen.
                        if (mob != null && mob.m_6084_()) {
                            // Passing false undoes the true set when the mob spawned. The effect
                            // added at spawn has no timed end and is left on.
                            mob.m_21557_(false); // riabilita movimento
                            // Particelle appena sbloccati
                            serverLevel.m_8767_(
                                    ParticleTypes.f_123792_,
                                    mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                                    3,    // numero particelle
                                    0.2, 0.2, 0.2,  // dispersione
                                    0.0
                            );

                        }
                    }
                });
            }, 2000, TimeUnit.MILLISECONDS);

            // 💨 Rimuovi i portali dopo ~1,3 secondi
            scheduler.schedule(() -> {
                // The portal cells are cleared inside execute as well.
                serverLevel.m_7654_().execute(() -> {
                    for (BlockPos p : allPortals) {
                        removePortal(serverLevel, p);
                    }
                });
            }, 1300, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds a 4-wide, 5-tall frame in the X-Y plane at the center's Z: x from -1 to 2 and y from
     * -1 to 3, which is 20 cells. The 14 border cells get one block and the 6 inner cells (x 0 to
     * 1, y 0 to 2) get the other, so the center is an inner cell.
     */
    private static void buildAndLightPortal(ServerLevel level, BlockPos center) {
        for (int y = -1; y <= 3; y++) {
            for (int x = -1; x <= 2; x++) {
                BlockPos p = center.m_7918_(x, y, 0);
                if (x == -1 || x == 2 || y == -1 || y == 3) {
                    level.m_7731_(p, Blocks.f_50080_.m_49966_(), 3);
                } else {
                    level.m_7731_(p, Blocks.f_50142_.m_49966_(), 3);
                }
            }
        }
    }
    /**
     * Sets all 20 cells of the frame area to air. Whatever stood there before building is not put
     * back.
     */
    private static void removePortal(ServerLevel level, BlockPos center) {
        for (int y = -1; y <= 3; y++) {
            for (int x = -1; x <= 2; x++) {
                BlockPos p = center.m_7918_(x, y, 0);
                level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3); // Aria
            }
        }
    }
    /**
     * Spawn davanti al player, tutti congelati 2 secondi
     */
    private static List<Mob> spawnHerobrineGroupFrozen(ServerLevel level, BlockPos center, Random random) {
        // Spawns 1 or 2 of each of the five types, 5 to 10 mobs in all, and returns only those it
        // added, for the caller to unfreeze.
        List<Mob> mobs = new ArrayList<>();
        EntityType<?>[] types = {
                HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get(),
                HerobrineRemasteredModEntities.HEROBRINE_PIG.get(),
                HerobrineRemasteredModEntities.HEROBRINE_COW.get(),
                HerobrineRemasteredModEntities.HEROBRINE_VILLAGER.get(),
                HerobrineRemasteredModEntities.HEROBRINE_BUILDER.get()
        };

        for (EntityType<?> type : types) {
            int count = 1 + random.nextInt(2); // 1-2 per tipo
            for (int i = 0; i < count; i++) {
                // (random - 0.5) × 12 gives an offset from -6 to 6 around the center on X and on
                // Z.
                double sx = center.m_123341_() + (random.nextDouble() - 0.5) * 12;
                double sz = center.m_123343_() + (random.nextDouble() - 0.5) * 12;
                // Math.floor keeps negative coordinates in the right column. For -3.2, floor gives
                // -4, while a plain int cast would give -3.
                double sy = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(sx), (int) Math.floor(sz));

                Entity entity = type.m_20615_(level);
                // Entities that are not a Mob are neither added to the level nor returned.
                if (entity instanceof Mob mob) {
                    mob.m_7678_(sx, sy, sz, random.nextFloat() * 360f, 0f);
                    // The flag stays set until the scheduled task clears it.
                    mob.m_21557_(true); // attiva NoAI
                    // The duration is Integer.MAX_VALUE. The two false flags mark the effect as
                    // not ambient and with no particles.
                    mob.m_7292_(new MobEffectInstance(MobEffects.f_19621_, Integer.MAX_VALUE, 0, false, false));
                    level.m_7967_(mob);
                    mobs.add(mob);
                }
            }
        }
        return mobs;
    }
}
