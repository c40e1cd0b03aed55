// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	public final ServerPlayer serverPlayer;

	public ClientPacketListener(ServerPlayer serverPlayer) {
		this.serverPlayer = serverPlayer;
	}

	public PlayerInfo m_104949_(UUID id) {
		return serverPlayer.m_36316_().getId().equals(id) ? new PlayerInfo(serverPlayer) : null;
	}
}
