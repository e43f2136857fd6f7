/*
 * Once every 2500 ticks on average per server-side player, removes up to 10 blocks of one tag from
 * a box around the player. Each matching block in the box has a 20% chance to be turned into air,
 * with a particle shown on it. If at least one block went, a cave sound plays at the player's
 * position. No state is kept between ticks.
 */
package net.velviren.herobrine_remastered.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class LeavesDisappearProcedure {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the end phase is used, so each tick runs this once.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level world = player.m_9236_();
        if (world.m_5776_()) return; // solo lato server

        // Probabilità di attivazione per tick
        if (Math.random() < 0.0004) {
            // x and z run from -15 to 15 (31 values) and y from -5 to 15 (21 values), so a full
            // scan checks 31 × 21 × 31 = 20181 positions.
            int radius = 15; // Raggio ampio per coprire più aree
            BlockPos center = BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_());

            int leavesRemoved = 0;
            // With the 20% roll, the cap of 10 can be reached early. The scan starts at x = -15,
            // so capped runs tend to clear blocks on the low-x side first.
            int maxLeavesPerCycle = 10; // Numero massimo di blocchi rimossi alla volta

            for (int x = -radius; x <= radius; x++) {
                for (int y = -5; y <= 15; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        // This break only leaves the z loop, so the same check is repeated after
                        // the y and x loops to stop the whole scan.
                        if (leavesRemoved >= maxLeavesPerCycle) break;

                        BlockPos targetPos = center.m_7918_(x, y, z);

                        if (world.m_8055_(targetPos).m_204336_(BlockTags.f_13035_)) {
                            if (Math.random() < 0.2) {
                                // Flag 3 is Minecraft's usual pair of flags: notify neighbours and
                                // send the change to clients.
                                world.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
                                leavesRemoved++;

                                // Particelle sul blocco rimosso
                                if (world instanceof ServerLevel serverLevel) {
                                    // Spawns one particle at the block's center, hence the +0.5 on
                                    // each axis, with a small spread and zero speed.
                                    serverLevel.m_8767_(
                                            ParticleTypes.f_123783_,
        targetPos.m_123341_() + 0.5,
        targetPos.m_123342_() + 0.5,
        targetPos.m_123343_() + 0.5,
        1,
        0.1, 0.1, 0.1,
        0.0
                                    );
                                }
                            }
                        }
                    }
                    if (leavesRemoved >= maxLeavesPerCycle) break;
                }
                if (leavesRemoved >= maxLeavesPerCycle) break;
            }

            // Suono di corruzione ambientale solo lato server
            if (leavesRemoved > 0 && !world.m_5776_()) {
                // The sound is played at the player's block, not at any removed block, at half
                // volume and half pitch.
                world.m_5594_(
                        null,
                        center,
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")),
                        SoundSource.AMBIENT,
                        0.5f,
                        0.5f
                );
            }
        }
    }
}
