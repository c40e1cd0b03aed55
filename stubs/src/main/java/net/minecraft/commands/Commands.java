// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

/** Commands are not executed here: each line is recorded with the entity that ran it, and logged. */
public class Commands {
	public record Performed(Entity entity, String command) {
	}

	public final List<Performed> performed = new ArrayList<>();

	public int m_230957_(CommandSourceStack source, String command) {
		performed.add(new Performed(source.entity, command));
		System.out.println("[Server thread/INFO]: [" + source.textName + "] /" + command);
		return 1;
	}
}
