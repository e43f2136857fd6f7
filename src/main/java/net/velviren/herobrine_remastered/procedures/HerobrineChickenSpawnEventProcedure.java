/*
 * On a player's server-side end tick, either when forced or on a 1 in 45,000 roll, spawns a
 * follower three blocks along the player's look direction. The follower gets the effect f_19621_
 * for Integer.MAX_VALUE ticks, and its removal is queued for 100 ticks later. The code also plays
 * a cave sound at the player and surrounds the player with four chickens. The static forceSpawn
 * flag is the only state shared between calls.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Random;

import net.velviren.herobrine_remastered.HerobrineRemasteredMod;
import net.velviren.herobrine_remastered.entity.HerobrineChickenEntity;
import net.velviren.herobrine_remastered.entity.HerobrineFollowerEntity;
import net.velviren.herobrine_remastered.init.HerobrineRemasteredModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class HerobrineChickenSpawnEventProcedure {

    /**
     * This flag is shared by all players. While it is true, the next server-side end tick of any
     * player spawns without the roll, and then the flag is cleared, so each set yields one spawn.
     */
    public static boolean forceSpawn = false;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        Level world = player.m_9236_();
        if (!(world instanceof ServerLevel serverLevel)) return;

        // 1. Forzatura
        if (!forceSpawn) {
            // 2. RNG: ~una volta ogni 45.000 tick per player
            if (new Random().nextInt(45000) != 0) return;
        }
        forceSpawn = false; // resetta la forzatura dopo l'uso

        // Posizione davanti al giocatore
        Vec3 playerPos = player.m_20182_();
        // Normalising makes the scaled vector exactly spawnDist long. The vertical part is kept,
        // so looking upward places the follower above the player.
        Vec3 lookVec = player.m_20154_().m_82541_();
        double spawnDist = 3.0; // distanza frontale
        Vec3 spawnPos = playerPos.m_82549_(lookVec.m_82490_(spawnDist));

        // Spawna Herobrine follower con effetto Invisibility infinito
        HerobrineFollowerEntity herobrine = new HerobrineFollowerEntity(HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get(), serverLevel);
        herobrine.m_6027_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        serverLevel.m_7967_(herobrine);

        // Applica effetto invisibilita' infinita
        herobrine.m_7292_(new MobEffectInstance(MobEffects.f_19621_, Integer.MAX_VALUE, 0, false, false));

        // Despawn dopo 5 secondi (100 tick)
        HerobrineRemasteredMod.queueServerWork(100, () -> {
            if (!herobrine.m_213877_()) {
                herobrine.m_146870_();
            }
        });

        // Suono CAVE
        var cave = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "ambient.cave"));
        if (cave != null) {
            // Usa la posizione del player come BlockPos per il suono
            BlockPos blockPos = new BlockPos((int)player.m_20185_(), (int)player.m_20186_(), (int)player.m_20189_());
            world.m_5594_(null, blockPos, cave, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // Spawna 4 chickens ad altezza player
        for (int i = 0; i < 4; i++) {
            // Angles 0, π/2, π and 3π/2 give offsets of about (1.5, 0), (0, 1.5), (-1.5, 0) and
            // (0, -1.5).
            double angle = i * Math.PI / 2.0;
            double dx = Math.cos(angle) * 1.5;
            double dz = Math.sin(angle) * 1.5;
            Entity chicken = new HerobrineChickenEntity(HerobrineRemasteredModEntities.HEROBRINE_CHICKEN.get(), serverLevel);
            // Chickens use the player's exact Y, not a ground height.
            chicken.m_6027_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_() + dz);
            serverLevel.m_7967_(chicken);
        }
    }
}
