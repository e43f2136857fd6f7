// Stand-in for Minecraft's MobEffects (host, not rebuilt): INVISIBILITY.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19621_ = new MobEffect();
}
