// Stand-in for Minecraft's RegistryAccess (host, not rebuilt): a level's STRUCTURE registry with the five vanilla villages.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public class RegistryAccess {
	private final Registry<Structure> structures = new Registry<>();

	public RegistryAccess() {
		for (String village : new String[] {"plains", "desert", "savanna", "taiga", "snowy"})
			structures.register(new ResourceLocation("village_" + village), new Structure());
	}

	@SuppressWarnings("unchecked")
	public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
		// Any key but the structure registry throws in this stub; Minecraft holds every registry.
		if (!key.equals(Registries.f_256944_))
			throw new IllegalStateException("Missing registry: " + key);
		return (Registry<T>) structures;
	}
}
