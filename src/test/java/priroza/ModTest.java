/*
 * Shared base for the mod's tests. A static block loads the mod once through Host, and each test
 * instance builds its own server over target/world. Helpers join players with a chosen
 * is_a_mermaid value, read the server's log of performed commands, read and write attribute values
 * and persistent data, post events on the Forge bus, and look up items by path in the priroza
 * namespace.
 */
package priroza;

import java.nio.file.Path;
import java.util.List;

import priroza.init.MermaidOriginsModAttributes;

import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

/** The mod, loaded once by the stand-in host as the game loads it; each test gets its own server. */
abstract class ModTest {
	static {
		try {
			Host.load(true);
		} catch (Exception e) {
			// Wrapping the failure makes every subclass fail to initialize, instead of running
			// against a half-loaded mod.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * JUnit makes a new instance for each test method by default, so keeping this as a field gives
	 * a fresh server per test.
	 */
	final MinecraftServer server = new MinecraftServer(Path.of("target", "world"));

	/**
	 * The mermaid argument is written to is_a_mermaid: 1 makes a mermaid, and 0 matches a new
	 * player's default.
	 */
	ServerPlayer join(double mermaid) {
		ServerPlayer player = server.join("Alex");
		set(player, MermaidOriginsModAttributes.IS_A_MERMAID, mermaid);
		return player;
	}

	List<String> commands() {
		// Returns the whole log since the server started. Callers slice it by its size before and
		// after an action.
		return server.m_129892_().performed.stream().map(Commands.Performed::command).toList();
	}

	long count(String part) {
		// Matches the text anywhere in a command, so a short part can match several different
		// commands.
		return commands().stream().filter(command -> command.contains(part)).count();
	}

	static void set(LivingEntity entity, RegistryObject<Attribute> attribute, double value) {
		// Writes the value through the entity's instance of the attribute, and get below reads it
		// back the same way.
		entity.m_21051_(attribute.get()).m_22100_(value);
	}

	static double get(LivingEntity entity, RegistryObject<Attribute> attribute) {
		return entity.m_21051_(attribute.get()).m_22115_();
	}

	static double data(Entity entity, String key) {
		// Persistent data is read as a double, so tests compare against values such as -1 or 3.
		return entity.getPersistentData().m_128459_(key);
	}

	static void put(Entity entity, String key, double value) {
		entity.getPersistentData().m_128347_(key, value);
	}

	static <T extends Event> T post(T event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}

	static Item item(String name) {
		// Returns null for a name that was never registered, which is what LoadTest's
		// assertNotNull checks.
		return Registry.of(ForgeRegistries.ITEMS).entries.get(new ResourceLocation("priroza", name));
	}
}
