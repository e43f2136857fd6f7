// Stand-in for Minecraft's StructureTemplateManager (host, not rebuilt): reads data/<ns>/structures/<path>.nbt from the classpath with adventure-nbt.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
	/**
	 * The file is read again on every call with no cache, unlike Minecraft, which keeps templates
	 * it has loaded.
	 */
	public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
		try (InputStream in = getClass().getResourceAsStream("/data/" + id.namespace() + "/structures/" + id.path() + ".nbt")) {
			return in == null ? Optional.empty() : Optional.of(new StructureTemplate(BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
