// Stand-in for Minecraft's StructureStart (host, not rebuilt): a placed structure and its box; INVALID where there is none.
package net.minecraft.world.level.levelgen.structure;

public record StructureStart(Structure structure, BoundingBox box) {
	public static final StructureStart INVALID = new StructureStart(null, null);

	public boolean m_73603_() {
		return structure != null;
	}

	public BoundingBox m_73601_() {
		return box;
	}
}
