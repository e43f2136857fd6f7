// Stand-in for Minecraft's DamageSource (host, not rebuilt): any damage.
package net.minecraft.world.damagesource;

public class DamageSource {
}
