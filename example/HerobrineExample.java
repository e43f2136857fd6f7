/*
 * Sets up a small world in code, gives the mod one item use, then drives the server loop and
 * tallies the level's log as the record of what happened. The order of setup matters: blocks and
 * entities go in first, the log is cleared, and only then is the item used, so the counts start
 * from that use. Ticks first run as fast as they can for the requested count, which is timed, and
 * then run paced in real time for seven more seconds.
 */
import java.util.Map;
import java.util.TreeMap;

import net.velviren.herobrine_remastered.init.HerobrineRemasteredModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The host's part: loads the mod, builds a small world with two players, runs the server and counts what the mod did. */
public class HerobrineExample {
	public static void main(String[] args) throws Exception {
		// The first argument sets the tick count, such as 5000; with no argument it is 200000, and
		// a non-numeric one throws NumberFormatException.
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200000;
		ModLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server, 64);
		// flat ground: grass on top of the stone; a few trees and a village around (100, 64, 0)
		for (int x = 60; x < 140; x++)
			for (int z = -40; z < 40; z++)
				level.m_7731_(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.m_49966_(), 3);
		for (int t = 0; t < 4; t++) {
			// For t from 0 to 3 the trunks sit at x 95, 99, 103, 107 and z 8, 5, 2, -1, with logs
			// at y 64 to 67 and leaves at y 68.
			BlockPos trunk = new BlockPos(95 + 4 * t, 64, 8 - 3 * t);
			for (int y = 0; y < 4; y++)
				level.m_7731_(trunk.m_6630_(y), Blocks.OAK_LOG.m_49966_(), 3);
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++)
					level.m_7731_(trunk.m_7918_(dx, 4, dz), Blocks.OAK_LEAVES.m_49966_(), 3);
		}
		// The village start spans x 80 to 120 and z -20 to 20, so the walker at x 100, z 0 stands
		// inside it.
		level.m_215010_().addStart(new StructureStart(level.m_9598_().m_175515_(Registries.f_256944_).m_7745_(new ResourceLocation("village_plains")),
				new BoundingBox(80, 60, -20, 120, 80, 20)));
		for (int i = 0; i < 5; i++) {
			var villager = EntityType.VILLAGER.m_20615_(level);
			villager.m_7678_(90 + 4 * i, 64, -10, 0, 0);
			level.m_7967_(villager);
		}
		var golem = EntityType.IRON_GOLEM.m_20615_(level);
		golem.m_7678_(100, 64, 10, 0, 0);
		level.m_7967_(golem);
		// a miner in a pocket below y 60, and a player on the surface 100 blocks from home
		ServerPlayer miner = new ServerPlayer(level);
		miner.m_7678_(0.5, 40, 0.5, 0, 0);
		level.m_7731_(new BlockPos(0, 40, 0), Blocks.f_50016_.m_49966_(), 3);
		level.m_7731_(new BlockPos(0, 41, 0), Blocks.f_50016_.m_49966_(), 3);
		ServerPlayer walker = new ServerPlayer(level);
		walker.m_7678_(100.5, 64, 0.5, 0, 0);
		walker.setRespawnPosition(new BlockPos(0, 64, 0));
		level.m_7967_(miner);
		level.m_7967_(walker);
		level.log.clear();

		walker.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HerobrineRemasteredModItems.FORCE_HEROBRINE_CHICKEN_SPAWN_EVENT_ITEM.get()));
		walker.m_21120_(InteractionHand.MAIN_HAND).item().m_7203_(level, walker, InteractionHand.MAIN_HAND);
		long start = System.currentTimeMillis();
		for (int i = 0; i < ticks; i++)
			server.tick();
		long elapsed = System.currentTimeMillis() - start;
		// a few seconds more at 20 ticks a second, for the events scheduled in real time
		for (long end = System.currentTimeMillis() + 7000; System.currentTimeMillis() < end; Thread.sleep(50))
			server.tick();

		Map<String, Integer> counts = new TreeMap<>();
		synchronized (level.log) {
			level.log.forEach(entry -> counts.merge(entry, 1, Integer::sum));
		}
		System.out.printf("%d ticks in %d ms (then 7 s more); what the mod did:%n", ticks, elapsed);
		counts.forEach((entry, count) -> System.out.printf("%7d  %s%n", count, entry));
		System.exit(0);
	}
}
