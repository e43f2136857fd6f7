/*
 * On the end phase of each player tick on a ServerLevel, rolls a rare chance. On success, it
 * places a stored structure template at a random point on a ring 30 to 100 blocks around the
 * player, at the player's own Y. No state is kept, so each roll is independent per player and per
 * tick.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineHStructureGenerateProcedure {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (!(player.m_9236_() instanceof ServerLevel world)) return;

        // 1/30000 chance per player per tick
        if (new Random().nextInt(30000) != 0) return;

        // Genera una posizione casuale a 30-100 blocchi dal player
        Vec3 pos = player.m_20182_();
        int minDist = 30, maxDist = 100;
        // nextInt(71) yields 0 to 70, so the distance spans 30 to 100 inclusive.
        int distance = minDist + new Random().nextInt(maxDist - minDist + 1);
        double angle = new Random().nextDouble() * 2 * Math.PI;
        // The int casts truncate toward zero; for example, angle 0 with distance 50 gives offsets
        // 50 and 0, while angle π/4 gives about 35.36, which becomes 35 on both axes.
        int offsetX = (int) (Math.cos(angle) * distance);
        int offsetZ = (int) (Math.sin(angle) * distance);

        int x = (int) (pos.f_82479_ + offsetX);
        int z = (int) (pos.f_82481_ + offsetZ);
        int y = (int) pos.f_82480_;

        BlockPos spawnPos = new BlockPos(x, y, z);

        StructureTemplate template = world.m_215082_().m_230407_(new ResourceLocation("herobrine_remastered", "herobrine_h_structure")).orElse(null);
        // If the template cannot be loaded, the tick ends with nothing placed.
        if (template != null) {
            template.m_230328_(world, spawnPos, spawnPos, new StructurePlaceSettings(), world.f_46441_, 2);
        }
    }

}
