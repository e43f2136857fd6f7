// Stand-in for Minecraft's SignText (host, not rebuilt): four lines, changed by copy.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public record SignText(Component[] lines) {
	public SignText() {
		this(new Component[4]);
	}

	public SignText m_276913_(int line, Component message) {
		Component[] copy = lines.clone();
		copy[line] = message;
		return new SignText(copy);
	}
}
