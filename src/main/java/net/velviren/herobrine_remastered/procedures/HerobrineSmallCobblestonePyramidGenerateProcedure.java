/*
 * On the server, each player's end-of-tick event has a 1-in-25000 chance to place the
 * herobrine_small_pyramid template on the surface 40 to 120 blocks away in a random direction; a
 * missing template means nothing is placed.
 */
package net.velviren.herobrine_remastered.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineSmallCobblestonePyramidGenerateProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Keeping only the END phase makes the roll happen once per tick rather than twice.
		if (event.phase != TickEvent.Phase.END)
			return;
		Player player = event.player;
		if (!(player.m_9236_() instanceof ServerLevel level))
			return;
		// ultra-low chance per tick (tune if necessary)
		if (new Random().nextInt(25000) != 0)
			return;

		Vec3 playerPos = player.m_20182_();
		// distance 40..120 blocks from player
		int distance = 40 + new Random().nextInt(81);
		double angle = new Random().nextDouble() * Math.PI * 2.0;
		// The int casts truncate toward zero, so distance 40 at 45 degrees gives dx = dz = 28.
		int dx = (int) (Math.cos(angle) * distance);
		int dz = (int) (Math.sin(angle) * distance);

		int targetX = (int) (playerPos.f_82479_ + dx);
		int targetZ = (int) (playerPos.f_82481_ + dz);
		// The WORLD_SURFACE heightmap query gives the ground Y at the target column, so the
		// template sits on the surface.
		int groundY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, targetX, targetZ);
		BlockPos spawnPos = new BlockPos(targetX, groundY, targetZ);

		StructureTemplate template = level.m_215082_()
				.m_230407_(new ResourceLocation("herobrine_remastered", "herobrine_small_pyramid")).orElse(null);
		if (template != null) {
			// Default settings apply no rotation or mirroring.
			StructurePlaceSettings settings = new StructurePlaceSettings();
			template.m_230328_(level, spawnPos, spawnPos, settings, level.f_46441_, 2);
		}
	}
}
