// Stand-in for Minecraft's PlayerAdvancements (host, not rebuilt): records each criterion awarded that the advancement holds.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final ServerPlayer player;

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public boolean m_135988_(Advancement advancement, String criterion) {
		if (!advancement.json().contains("\"" + criterion + "\""))
			return false;
		player.m_9236_().log.add("advancement " + advancement.id() + " " + criterion);
		return true;
	}
}
