// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	public final String textName;
	public final Entity entity;

	/**
	 * Only the text name and entity are kept in this stub; the source, position, rotation, level,
	 * permission, display name and server are ignored, unlike the game's stack, which holds them.
	 */
	public CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rot, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this.textName = textName;
		this.entity = entity;
	}

	public CommandSourceStack m_81325_(int permission) {
		return new CommandSourceStack(null, null, null, null, permission, textName, null, null, entity);
	}

	public CommandSourceStack m_81324_() {
		return this;
	}
}
