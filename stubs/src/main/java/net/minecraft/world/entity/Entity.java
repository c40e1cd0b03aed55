// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/** An entity; what the game works out from its world is plain state here, set by the host and the tests. */
public class Entity {
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	public double x, y, z;
	public boolean inWater, underWater, swimming, shiftKeyDown, onGround, passenger;
	public Vec3 deltaMovement = new Vec3(0, 0, 0);

	public Entity(Level level) {
		this.level = level;
	}

	public Level m_9236_() {
		return level;
	}

	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	/**
	 * Always (0, 0) here; the game gives the entity's rotation.
	 */
	public Vec2 m_20155_() {
		return new Vec2(0, 0);
	}

	public Component m_7755_() {
		return Component.m_237113_(getClass().getSimpleName());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public boolean m_20069_() {
		return inWater;
	}

	public boolean m_20072_() {
		return inWater;
	}

	public boolean m_5842_() {
		return underWater;
	}

	public boolean m_6069_() {
		return swimming;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public boolean m_20096_() {
		return onGround;
	}

	public boolean m_20159_() {
		return passenger;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}
}
