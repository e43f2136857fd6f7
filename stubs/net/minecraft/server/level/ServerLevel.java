// Stand-in for Minecraft's ServerLevel (host, not rebuilt): a Level with its server, saved data, structure templates and starts; particles recorded.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final StructureTemplateManager templates = new StructureTemplateManager();
	private final StructureManager structures = new StructureManager();
	private final RegistryAccess registryAccess = new RegistryAccess();

	public ServerLevel(MinecraftServer server, int groundHeight) {
		super(false, groundHeight);
		this.server = server;
		server.levels.add(this);
	}

	/**
	 * This stub logs the particle and returns count; Minecraft sends it to nearby players and
	 * returns how many received it.
	 */
	public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		log.add("particle " + particle.name());
		return count;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public StructureTemplateManager m_215082_() {
		return templates;
	}

	public StructureManager m_215010_() {
		return structures;
	}

	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}
}
