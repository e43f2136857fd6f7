// Stand-in for Minecraft's MobEffectInstance (host, not rebuilt): an effect with the ticks it has left.
package net.minecraft.world.effect;

public class MobEffectInstance {
	public final MobEffect effect;
	public int duration;

	/**
	 * Amplifier and both flags are dropped.
	 */
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
	}
}
