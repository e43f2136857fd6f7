/*
 * On the server, rarely spawns a HerobrineFollowerEntity near a player whose Y is below 60, then
 * runs a short scripted dig. A single shared scheduler thread queues seven dig steps 750 ms apart
 * and a final removal at 6000 ms. Each queued task hands its work to the server's executor, so
 * world changes are made there rather than on the scheduler thread. A step ends the scene early if
 * the entity is within 7 blocks of the player, and the removal leaves particles and a block
 * behind.
 */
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class HerobrineMinerEventProcedure {

    /**
     * One static thread serves every player and every spawn; it only times the tasks.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        Level level = player.m_9236_();

        // INPUT: Molto raro (prob. ~1 su 2000 tick per player!)
        if (Math.random() < 0.0005 && player.m_20186_() < 60) {
            // The base point is 8 blocks along the player's facing, then 8 blocks along the
            // direction m_122427_ derives from that facing.
            BlockPos spawnBase = player.m_20183_().m_5484_(player.m_6350_(), 8).m_5484_(player.m_6350_().m_122427_(), 8);

            if (level instanceof ServerLevel serverLevel) {
                HerobrineFollowerEntity herobrine = new HerobrineFollowerEntity(
                        HerobrineRemasteredModEntities.HEROBRINE_FOLLOWER.get(), serverLevel);
                herobrine.m_7678_(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(), spawnBase.m_123343_() + 0.5, player.m_146908_(), 0);
                herobrine.m_7292_(new MobEffectInstance(MobEffects.f_19621_, Integer.MAX_VALUE, 0, false, false));
                herobrine.m_21530_();
                herobrine.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42390_));
                serverLevel.m_7967_(herobrine);

                // Scava fino a 7 blocchi: ogni 750 ms controlla la vicinanza e scava
                for (int i = 1; i <= 7; i++) {
                    scheduler.schedule(() -> {
                        serverLevel.m_7654_().execute(() -> {
                            // Once the entity fails this check, for example after an earlier
                            // step's close-range removal, the remaining queued steps do nothing.
                            if (!herobrine.m_6084_()) return;
                            // Se entro 7 blocchi dal player, triggera il despawn horror
                            double distToPlayer = herobrine.m_20270_(player);
                            if (distToPlayer < 7.0){
                                triggerHorrorDespawn(serverLevel, herobrine);
                                return;
                            }
                            // Scava e si muove
                            BlockPos front = herobrine.m_20183_().m_121945_(herobrine.m_6350_());
                            breakBlock(serverLevel, front);
                            breakBlock(serverLevel, front.m_7494_()); // aria sopra
                            herobrine.m_6021_(front.m_123341_() + 0.5, front.m_123342_(), front.m_123343_() + 0.5);
                            // Suono
                            serverLevel.m_5594_(null, herobrine.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")), SoundSource.HOSTILE, 1.0f, 0.7f);
                        });
                    }, i * 750, TimeUnit.MILLISECONDS);
                }

                // Dopo 6 secondi: despawn
                scheduler.schedule(() -> {
                    serverLevel.m_7654_().execute(() -> {
                        if (herobrine.m_6084_()) {
                            triggerHorrorDespawn(serverLevel, herobrine);
                        }
                    });
                }, 6000, TimeUnit.MILLISECONDS);
            }
        }
    }

    // Scava se non aria o bedrock
    private static void breakBlock(Level world, BlockPos pos) {
        if (!world.m_8055_(pos).m_60713_(Blocks.f_50016_) && !world.m_8055_(pos).m_60713_(Blocks.f_50752_)) {
            world.m_46961_(pos, false);
        }
    }

    // Despawn lasciando un blocco nel punto in cui era Herobrine
    private static void triggerHorrorDespawn(ServerLevel level, HerobrineFollowerEntity herobrine) {
        BlockPos pos = herobrine.m_20183_();
        // Twenty particles are centred one block above the entity's position, spread 0.3 on each
        // axis.
        level.m_8767_(ParticleTypes.f_123755_, herobrine.m_20185_(), herobrine.m_20186_() + 1, herobrine.m_20189_(), 20, 0.3, 0.3, 0.3, 0.05);
        // Prova a piazzarlo dove sta oppure sopra
        if(level.m_46859_(pos)) level.m_7731_(pos, Blocks.f_50174_.m_49966_(), 3);
        else if(level.m_46859_(pos.m_7494_())) level.m_7731_(pos.m_7494_(), Blocks.f_50174_.m_49966_(), 3);
        // Removal comes last, after the position has been read; if neither spot passes m_46859_,
        // no block is placed, but the entity is still removed.
        herobrine.m_146870_();
    }
}
