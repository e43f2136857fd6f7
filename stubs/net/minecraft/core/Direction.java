// Stand-in for Minecraft's Direction (host, not rebuilt): the four horizontal ones, in yaw order.
package net.minecraft.core;

public enum Direction {
	SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

	public final int dx, dz;

	Direction(int dx, int dz) {
		this.dx = dx;
		this.dz = dz;
	}

	public static Direction fromYRot(double yRot) {
		return values()[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}

	public Direction m_122427_() {
		return values()[(ordinal() + 1) % 4];
	}
}
