// Stand-in for Minecraft's ServerPlayer (host, not rebuilt): respawn position set by the host, advancements, system messages recorded.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);
	private BlockPos respawnPosition;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	public void m_213846_(Component message) {
		level.log.add("message " + message.text());
	}

	public BlockPos m_8961_() {
		return respawnPosition;
	}

	public void setRespawnPosition(BlockPos pos) {
		respawnPosition = pos;
	}
}
