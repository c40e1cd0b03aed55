// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.eventbus.api.Event;

public class MobSpawnEvent extends Event {
	private final Mob mob;

	public MobSpawnEvent(Mob mob) {
		this.mob = mob;
	}

	public Mob getEntity() {
		return mob;
	}

	public static class FinalizeSpawn extends MobSpawnEvent {
		public FinalizeSpawn(Mob mob) {
			super(mob);
		}
	}
}
