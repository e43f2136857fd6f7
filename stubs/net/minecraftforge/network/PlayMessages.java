// Stand-in for Forge's PlayMessages (host, not rebuilt): the spawn packet a client factory receives; no networking.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
