package net.velviren.herobrine_remastered;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

/** A server with one flat level (ground at y 64) and a player at its origin, facing +Z; the mod loaded once. */
abstract class ModTestBase {
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;

	@BeforeAll
	static void loadMod() throws Exception {
		// LoadTest reads renderer providers registered by this load.
		ModLoader.load(Dist.CLIENT);
	}

	@BeforeEach
	void world() {
		// A fresh server, level and player for each test. The log is cleared after the player is
		// added so logged counts start at zero.
		server = new MinecraftServer();
		level = new ServerLevel(server, 64);
		player = new ServerPlayer(level);
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		level.m_7967_(player);
		level.log.clear();
	}

	static TickEvent.PlayerTickEvent end(Player player) {
		return new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player);
	}

	/** Calls an event's start again until its random gate has opened and done holds, at most bound times. */
	static void repeat(int bound, Runnable start, BooleanSupplier done) {
		for (int i = 0; i < bound && !done.getAsBoolean(); i++)
			start.run();
		assertTrue(done.getAsBoolean(), "the event never happened");
	}

	/** Runs the server's queued tasks, as its tick does, until done holds (at most 10 s). */
	void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms and fails through an assertion, not an exception, after 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20))
			server.runTasks();
		assertTrue(done.getAsBoolean(), "the scheduled step never came");
	}

	<T extends Entity> List<T> alive(Class<T> type) {
		// Leaves out entities for which m_213877_ holds.
		return level.entities.stream().filter(type::isInstance).map(type::cast).filter(e -> !e.m_213877_()).toList();
	}

	long logged(String entry) {
		// Exact string match, so the argument must equal the full log entry.
		return level.log.stream().filter(entry::equals).count();
	}

	double horizontalDistance(double x, double z) {
		// Ignores y.
		return Math.hypot(x - player.m_20185_(), z - player.m_20189_());
	}

	/** The positions within radius of the origin, between minY and maxY, that hold the block. */
	List<BlockPos> find(Block block, int radius, int minY, int maxY) {
		// Covers a square, not a circle: radius 20 with y 60 to 70 checks 41 by 41 columns of 11
		// blocks.
		List<BlockPos> found = new ArrayList<>();
		for (int x = -radius; x <= radius; x++)
			for (int z = -radius; z <= radius; z++)
				for (int y = minY; y <= maxY; y++)
					if (level.m_8055_(new BlockPos(x, y, z)).m_60713_(block))
						found.add(new BlockPos(x, y, z));
		return found;
	}
}
