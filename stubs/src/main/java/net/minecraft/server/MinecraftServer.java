// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

/** A server with one level, the overworld, saved in a world folder; it loads that level when it starts. */
public class MinecraftServer {
	private final Path worldFolder;
	private final Commands commands = new Commands();
	private final List<Runnable> tasks = new ArrayList<>();
	public final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);

	public MinecraftServer(Path worldFolder) {
		this.worldFolder = worldFolder;
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
	}

	/** Stops: unloads its level. */
	public void stop() {
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(overworld));
	}

	public Commands m_129892_() {
		return commands;
	}

	public Iterable<ServerLevel> m_129785_() {
		// Only the overworld is returned in this stub, while the game's server also loads the
		// nether and the end.
		return List.of(overworld);
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return dimension == overworld.m_46472_() ? overworld : null;
	}

	public CommandSourceStack m_129893_() {
		return new CommandSourceStack(CommandSource.f_80164_, null, null, overworld, 4, "Server", null, this, null);
	}

	public Path m_129843_(LevelResource resource) {
		return worldFolder.resolve(resource.id).normalize();
	}

	/** Runs the task on the server thread, at the start of the next tick. */
	public void execute(Runnable task) {
		// Tasks are always queued in this stub, even when given on the server thread, while the
		// game runs a task given on its own thread at once.
		synchronized (tasks) {
			tasks.add(task);
		}
	}

	public ServerPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		overworld.m_6907_().add(player);
		return player;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			List<Runnable> pending;
			synchronized (tasks) {
				pending = List.copyOf(tasks);
				tasks.clear();
			}
			pending.forEach(Runnable::run);
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
			for (ServerPlayer player : List.copyOf(overworld.m_6907_())) {
				player.tickEffects();
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
			// Client ticks are posted from the server loop in this stub, while the game posts them
			// from the client's own loop.
			if (Minecraft.m_91087_() != null)
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
	}
}
