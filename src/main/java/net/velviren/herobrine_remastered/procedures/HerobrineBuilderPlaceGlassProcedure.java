/*
 * Runs on every living entity's tick and, for builder entities only, sets the block under the
 * entity's feet to the default state of Blocks.f_50058_ whenever that spot passes either state
 * check, so a builder leaves a floor of blocks along its path.
 */
package net.velviren.herobrine_remastered.procedures;

import net.velviren.herobrine_remastered.entity.HerobrineBuilderEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineBuilderPlaceGlassProcedure {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (!(entity instanceof HerobrineBuilderEntity)) return;

        int x = (int) Math.floor(entity.m_20185_());
        // Floor and then minus one picks the block beneath the feet. Floor also rounds negative
        // coordinates down: y = -0.5 gives -1, then -2.
        int y = (int) Math.floor(entity.m_20186_()) - 1;
        int z = (int) Math.floor(entity.m_20189_());
        BlockPos under = new BlockPos(x, y, z);

        // Piazza un blocco sotto il Builder se lo spazio è libero o sostituibile
        if (level.m_8055_(under).m_60795_() || level.m_8055_(under).m_247087_()) {
            level.m_7731_(under, Blocks.f_50058_.m_49966_(), 3);
        }
    }
}
