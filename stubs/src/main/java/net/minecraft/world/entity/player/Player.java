// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final GameProfile profile;
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	public GameType gameType = GameType.SURVIVAL;
	public final List<ItemStack> dropped = new ArrayList<>();
	public ItemStack useItem = ItemStack.f_41583_;
	public int useItemRemaining;

	public Player(Level level, GameProfile profile) {
		super(level);
		this.profile = profile;
		for (Attribute attribute : EntityType.f_20532_.attributes)
			m_21204_().instances.put(attribute, new AttributeInstance(attribute));
	}

	public GameProfile m_36316_() {
		return profile;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(profile.name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public boolean m_7500_() {
		return gameType == GameType.CREATIVE;
	}

	/**
	 * The stack is only recorded in dropped in this stub, while the game spawns it in the level as
	 * an item entity.
	 */
	public void m_36176_(ItemStack stack, boolean includeThrowerName) {
		dropped.add(stack);
	}

	public ItemStack itemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : inventory.offhand;
	}

	/**
	 * This stub starts using an item even while another is already in use, while the game does
	 * nothing in that case.
	 */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = itemInHand(hand);
		if (!stack.m_41619_()) {
			useItem = stack;
			useItemRemaining = stack.item.m_8105_(stack);
		}
	}
}
