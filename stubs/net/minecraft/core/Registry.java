// Stand-in for Minecraft's Registry (host, not rebuilt): values by id.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	public T m_7745_(ResourceLocation id) {
		return entries.get(id);
	}

	public void register(ResourceLocation id, T value) {
		entries.put(id, value);
	}
}
