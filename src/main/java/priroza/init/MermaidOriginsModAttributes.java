/*
 * Registers two ranged attributes under the priroza namespace, attaches both to one entity type,
 * and keeps their values when a player is cloned. IS_A_MERMAID defaults to 0, and
 * BreakSpeedHandler treats a value of 1 or more as a mermaid. MERMAID_SINK defaults to 1. Both
 * stay within 0 to 1.
 */
package priroza.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The attribute modification event fires on the mod bus, which is why this outer class uses
 * Bus.MOD.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MermaidOriginsModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "priroza");
	/**
	 * The arguments are the translation key, default 0, minimum 0 and maximum 1.
	 */
	public static final RegistryObject<Attribute> IS_A_MERMAID = REGISTRY.register("is_a_mermaid", () -> new RangedAttribute("attribute.priroza.is_a_mermaid", 0, 0, 1).m_22084_(true));
	/**
	 * Unlike IS_A_MERMAID this starts at 1, the top of its 0 to 1 range.
	 */
	public static final RegistryObject<Attribute> MERMAID_SINK = REGISTRY.register("mermaid_sink", () -> new RangedAttribute("attribute.priroza.mermaid_sink", 1, 0, 1).m_22084_(true));
	
	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Both attributes are added only to EntityType.f_20532_, so other entity types lack them.
		event.add(EntityType.f_20532_, IS_A_MERMAID.get());
		event.add(EntityType.f_20532_, MERMAID_SINK.get());
	}
	
	/**
	 * Clone is a Forge bus event, so this nested class subscribes on the default bus rather than
	 * the outer class's mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class PlayerAttributesSync {
		@SubscribeEvent
		public static void playerClone(PlayerEvent.Clone event) {
			Player oldPlayer = event.getOriginal();
			Player newPlayer = event.getEntity();
			// Without this copy the new player would start again from the defaults of 0 and 1.
			// Each line passes the old player's m_22115_ value to m_22100_ on the new player's
			// instance.
			newPlayer.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22100_(oldPlayer.m_21051_(MermaidOriginsModAttributes.IS_A_MERMAID.get()).m_22115_());
			newPlayer.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22100_(oldPlayer.m_21051_(MermaidOriginsModAttributes.MERMAID_SINK.get()).m_22115_());
		}
	}
}
