// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	public final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
	public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

	public Mob(Level level) {
		super(level);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		slots.put(slot, stack);
	}

	public void m_21409_(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}
}
