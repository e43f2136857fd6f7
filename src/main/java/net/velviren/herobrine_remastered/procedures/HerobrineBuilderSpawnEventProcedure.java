/*
 * On the server, rarely, picks a point 60 to 120 blocks from a player in a random direction and
 * spawns three to five builders on the surface there. It then moves the player next to them and
 * plays a cave sound. Each run reads only the player's position and the level, and nothing is kept
 * between ticks.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Random;

import net.velviren.herobrine_remastered.entity.HerobrineBuilderEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class HerobrineBuilderSpawnEventProcedure {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases, so filtering on END keeps the
        // roll to once per player per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (!(player.m_9236_() instanceof ServerLevel world)) return;

        // Chance molto bassa (~1 su 80.000 tick per player)
        if (new Random().nextInt(80000) != 0) return;

        // Coordinate di spawn (60-120 blocchi di distanza)
        Vec3 pos = player.m_20182_();
        int minDist = 60, maxDist = 120;
        int distRange = maxDist - minDist;
        // nextInt(61) yields 0 to 60, so the distance spans 60 to 120 inclusive.
        int distance = minDist + new Random().nextInt(distRange + 1);
        double angle = new Random().nextDouble() * 2 * Math.PI;
        // The cast truncates toward zero. At angle π/4 and distance 100, each offset is 70.71 and
        // becomes 70.
        int offsetX = (int) (Math.cos(angle) * distance);
        int offsetZ = (int) (Math.sin(angle) * distance);

        int spawnX = (int) (pos.f_82479_ + offsetX);
        int spawnZ = (int) (pos.f_82481_ + offsetZ);
        // All builders and the player use this one height, taken from the chosen column only.
        int groundY = world.m_6924_(Heightmap.Types.WORLD_SURFACE, spawnX, spawnZ);

        // Spawn da 3 a 5 Herobrine Builder
        int numBuilders = 3 + new Random().nextInt(3);
        for (int i = 0; i < numBuilders; i++) {
            HerobrineBuilderEntity builder = new HerobrineBuilderEntity(HerobrineRemasteredModEntities.HEROBRINE_BUILDER.get(), world);
            // Builder i stands i blocks further on both X and Z, so the group forms a diagonal
            // line starting at the chosen point.
            builder.m_7678_(spawnX + i, groundY, spawnZ + i, world.f_46441_.m_188501_() * 360, 0.0f);
            world.m_7967_(builder);
        }

        // Teletrasporta il player davanti ai Builder e metti suono
        if (player instanceof ServerPlayer serverPlayer) {
            // This spot is five blocks back on both X and Z from the first builder, at the
            // opposite end from the line of builders.
            Vec3 tpPos = new Vec3(spawnX - 5, groundY, spawnZ - 5);
            serverPlayer.m_6021_(tpPos.f_82479_, tpPos.f_82480_, tpPos.f_82481_);
            // Suono CAVE
            var cave = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "ambient.cave"));
            // A missing registry entry gives null, and then only the sound is skipped.
            if (cave != null) {
                BlockPos soundPos = new BlockPos((int)tpPos.f_82479_, (int)tpPos.f_82480_, (int)tpPos.f_82481_);
                world.m_5594_(null, soundPos, cave, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }

}
