// Stand-in for Minecraft's StructurePlaceSettings (host, not rebuilt): the defaults (no rotation, no mirror).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
}
