// Stand-in for Minecraft's SignBlockEntity (host, not rebuilt): its front and back text.
package net.minecraft.world.level.block.entity;

public class SignBlockEntity extends BlockEntity {
	private SignText frontText = new SignText(), backText = new SignText();

	public SignText m_277142_() {
		return frontText;
	}

	public boolean m_276956_(SignText text, boolean front) {
		if (front)
			frontText = text;
		else
			backText = text;
		return true;
	}
}
