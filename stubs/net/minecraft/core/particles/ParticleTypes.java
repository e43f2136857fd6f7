// Stand-in for Minecraft's ParticleTypes (host, not rebuilt): the kinds the mod sends, named by their runtime names.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions f_123783_ = new ParticleOptions("f_123783_");
	public static final ParticleOptions f_123755_ = new ParticleOptions("f_123755_");
	public static final ParticleOptions f_123762_ = new ParticleOptions("f_123762_");
	public static final ParticleOptions f_123747_ = new ParticleOptions("f_123747_");
	public static final ParticleOptions f_123792_ = new ParticleOptions("f_123792_");
}
