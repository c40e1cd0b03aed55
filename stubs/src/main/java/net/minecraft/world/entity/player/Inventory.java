// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36], armor = new ItemStack[4];
	public ItemStack offhand = ItemStack.f_41583_;
	public int selected;

	public Inventory() {
		Arrays.fill(items, ItemStack.f_41583_);
		Arrays.fill(armor, ItemStack.f_41583_);
	}

	public ItemStack m_36052_(int slot) {
		return armor[slot];
	}

	/** Puts the stack onto stacks of its item, then into empty slots; true when all of it went in. */
	public boolean m_36054_(ItemStack stack) {
		// Unlike the game, the selected slot and the offhand are not tried first.
		for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
			if (items[i].item == stack.item) {
				int moved = Math.min(stack.count, stack.item.maxStackSize - items[i].count);
				items[i].count += moved;
				stack.count -= moved;
			}
		}
		for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
			if (items[i].m_41619_()) {
				items[i] = new ItemStack(stack.item, stack.count);
				stack.count = 0;
			}
		}
		return stack.m_41619_();
	}
}
