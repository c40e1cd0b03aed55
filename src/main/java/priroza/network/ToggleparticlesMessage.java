/*
 * Turns a client key press into a server call: two ints, type and press duration, go over the
 * shared channel. The handler queues pressAction on the main thread, and pressAction calls
 * ToggleParticles for the sender when type is 0. The message registers itself during common setup.
 */
package priroza.network;

import java.util.function.Supplier;

import priroza.MermaidOriginsMod;
import priroza.procedures.ToggleParticles;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ToggleparticlesMessage {
	int type, pressedms;

	public ToggleparticlesMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decoding mirrors buffer exactly, reading type before pressedms. Any change to the wire
	 * format must be made in both places.
	 */
	public ToggleparticlesMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ToggleparticlesMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ToggleparticlesMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued rather than run at once, so it executes on the main thread that
		// owns the player's state.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		// Marked handled immediately, independent of the queued action's outcome.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// A type other than 0 leaves the player untouched.
		if (type == 0) {
			ToggleParticles.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MermaidOriginsMod.addNetworkMessage(ToggleparticlesMessage.class, ToggleparticlesMessage::buffer, ToggleparticlesMessage::new, ToggleparticlesMessage::handler);
	}
}
