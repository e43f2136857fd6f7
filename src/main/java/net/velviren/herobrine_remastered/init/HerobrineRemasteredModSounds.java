/*
 * Registers the mod's single sound event through a deferred register, so other code can reach it
 * via the CAVE2 field after registration.
 */
package net.velviren.herobrine_remastered.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HerobrineRemasteredModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "herobrine_remastered");
	/**
	 * The registry name "cave2" matches the path of the ResourceLocation given to the sound event.
	 * This keeps the registry key and the event's own id the same.
	 */
	public static final RegistryObject<SoundEvent> CAVE2 = REGISTRY.register("cave2", () -> SoundEvent.m_262824_(new ResourceLocation("herobrine_remastered", "cave2")));
}
