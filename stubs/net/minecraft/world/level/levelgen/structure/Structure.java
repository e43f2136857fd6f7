// Stand-in for Minecraft's Structure (host, not rebuilt): a structure kind, held in the STRUCTURE registry.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
