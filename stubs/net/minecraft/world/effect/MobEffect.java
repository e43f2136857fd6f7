// Stand-in for Minecraft's MobEffect (host, not rebuilt): an effect kind.
package net.minecraft.world.effect;

public class MobEffect {
}
