/*
 * Periodically rewrites this world's server config file so that two boolean settings read false.
 * The first qualifying level load schedules the job on a background thread that only forwards each
 * run to the server thread. Unloading that level cancels the job and clears the shared initialized
 * flag, so a later load schedules it again.
 */
package priroza.procedures;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ConfigModifier {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static boolean initialized = false;
    private static ScheduledFuture<?> task;

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Counts only a ServerLevel whose m_46472_() equals Level.f_46428_, and only when nothing
        // is already scheduled.
        if (!initialized && event.getLevel() instanceof ServerLevel serverLevel && serverLevel.m_46472_() == Level.f_46428_) {
            initialized = true;
            MinecraftServer server = serverLevel.m_7654_();
            Path worldFolder = server.m_129843_(LevelResource.f_78182_);
            Path configPath = worldFolder.resolve("serverconfig").resolve("mermod-server.toml");

            // The first run comes after 10 seconds and then every 1801 seconds, each one executed
            // on the server thread through server.execute.
            task = scheduler.scheduleAtFixedRate(() -> {
                server.execute(() -> modifyConfigFile(configPath));
            }, 10, 1801, TimeUnit.SECONDS);
        }
    }

    @SubscribeEvent
    public static void onWorldUnload(LevelEvent.Unload event) {
        if (initialized && event.getLevel() instanceof ServerLevel serverLevel && serverLevel.m_46472_() == Level.f_46428_) {
            // Passing false lets a run already in progress finish rather than interrupting it.
            task.cancel(false);
            initialized = false;
        }
    }

    // Switches off the water breathing and night vision settings in the given config file.
    private static void modifyConfigFile(Path filePath) {
        try {
            String content = Files.readString(filePath);
            // Uses an exact text match: only "= true" with single spaces around the equals sign is
            // changed, and values already false stay as they are.
            content = content.replace("waterBreathing = true", "waterBreathing = false")
                    .replace("nightVision = true", "nightVision = false");
            
            // Writes a temporary file and moves it over the config instead of editing the file in
            // place.
            Path tempFile = Files.createTempFile("mermod-config", ".toml");
            Files.writeString(tempFile, content);
            Files.move(tempFile, filePath, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Failures are printed and swallowed, and the next scheduled run simply tries again.
            e.printStackTrace();
        }
    }
}
