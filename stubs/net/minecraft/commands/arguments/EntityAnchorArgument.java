// Stand-in for Minecraft's EntityAnchorArgument (host, not rebuilt): the anchor an entity looks from.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		EYES
	}
}
