// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package standin;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** The host's part: loads the mod as Forge does, and runs the example. */
public final class Host {
	public static final IEventBus MOD_BUS = new IEventBus();
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	public static final List<ResourceKey<?>> REGISTRIES = List.of(ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ATTRIBUTES, ForgeRegistries.ITEMS, Registries.f_279569_);
	public static Object mod;

	/** Loads the mod found beside META-INF/mods.toml on the class path, once; CLIENT subscribers only with a client. */
	public static synchronized Object load(boolean client) throws Exception {
		if (mod != null)
			return mod;
		ClassLoader loader = Host.class.getClassLoader();
		URI uri = loader.getResource("META-INF/mods.toml").toURI();
		if (uri.getScheme().equals("jar"))
			FileSystems.newFileSystem(uri, Map.of());
		Path root = Path.of(uri).getParent().getParent();
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
					.map(name -> name.substring(0, name.length() - 6).replace('/', '.')).sorted().toList();
		}
		Class<?> modClass = null;
		for (String name : names) {
			Class<?> type = Class.forName(name, false, loader);
			if (type.isAnnotationPresent(Mod.class))
				modClass = type;
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// The subscriber's modid is ignored, so every annotated class on the class path is
			// registered, whereas Forge registers it only for the mod whose id it names.
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(Class.forName(name, true, loader));
		}
		new FMLJavaModLoadingContext(MOD_BUS);
		mod = modClass.getConstructor().newInstance();
		for (ResourceKey<?> key : REGISTRIES)
			MOD_BUS.post(new RegisterEvent(key));
		MOD_BUS.post(new EntityAttributeModificationEvent());
		// Queued setup work runs at once on the calling thread, right after the event; Forge runs
		// enqueued work later on the main thread, after the event has reached every mod.
		MOD_BUS.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
		if (client)
			MOD_BUS.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
		return mod;
	}

	/** The client at the keyboard: its own player in a client-side level, connected to the server player. */
	public static Minecraft client(ServerPlayer player) {
		Player local = new Player(new Level(true, null, Level.f_46428_), player.m_36316_());
		return new Minecraft(local, new ClientPacketListener(player), KEY_MAPPINGS);
	}

	/** The example: a server whose one player becomes a mermaid under water, ticked for a while. */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		load(true);
		for (ResourceKey<?> key : REGISTRIES)
			System.out.println("registry " + key + ": " + Registry.of((ResourceKey<Registry<Object>>) key).entries.keySet());
		System.out.println("game rules: " + GameRules.RULES.keySet());
		KEY_MAPPINGS.forEach(key -> System.out.println("key " + key.name + " (" + (char) key.key + ")"));
		System.out.println("network messages: " + ((SimpleChannel) mod.getClass().getField("PACKET_HANDLER").get(null)).messages.keySet());
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("priroza-world"));
		ServerPlayer player = server.join("Dev");
		client(player);
		player.inWater = player.underWater = true;
		server.tick(8);
		Attribute isAMermaid = Registry.of(ForgeRegistries.ATTRIBUTES).entries.get(new ResourceLocation("priroza", "is_a_mermaid"));
		player.m_21051_(isAMermaid).m_22100_(1);
		System.out.println("-- Dev is a mermaid now; pressing N");
		Minecraft.m_91087_().key(78, true);
		Minecraft.m_91087_().key(78, false);
		server.tick(32);
		player.effects.values().forEach(effect -> System.out.println("effect " + Registry.of(ForgeRegistries.MOB_EFFECTS).keyOf(effect.m_19544_()) + " " + effect.m_19557_() + " ticks"));
		System.out.println("persistent data: " + player.getPersistentData().values);
		System.exit(0);
	}
}
