// Stand-in for Forge's IForgeRegistry (host, not rebuilt): a registry the mod's entries join.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> extends Registry<T> {
	public T getValue(ResourceLocation id) {
		return m_7745_(id);
	}
}
