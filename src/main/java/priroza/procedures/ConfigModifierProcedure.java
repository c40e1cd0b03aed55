/*
 * On every level load event whose level is a ServerLevel, resolves serverconfig/mermod-server.toml
 * under the folder the server gives for LevelResource.f_78182_ and rewrites that file so two
 * settings read false. The handler only builds the path; modifyConfigFile reads, edits and
 * replaces the file and reports the outcome on standard output or error.
 */
package priroza.procedures;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ConfigModifierProcedure {
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Runs again for each server level that loads; a repeat run leaves an already edited file
        // unchanged, since no "= true" text is left to match.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            MinecraftServer server = serverLevel.m_7654_();
            Path worldFolder = server.m_129843_(LevelResource.f_78182_);
            Path configPath = worldFolder.resolve("serverconfig").resolve("mermod-server.toml");

            modifyConfigFile(configPath);
        }
    }

    private static void modifyConfigFile(Path filePath) {
        if (!Files.exists(filePath)) {
            System.err.println("Configuration not found in: " + filePath);
            return;
        }

        try {
            String content = Files.readString(filePath);

            // Only exact text is matched, so a line spaced differently, such as
            // waterBreathing=true, is not changed.
            content = content.replace("waterBreathing = true", "waterBreathing = false")
                .replace("nightVision = true", "nightVision = false");

            Path tempFile = Files.createTempFile("mermod-config", ".toml");
            Files.writeString(tempFile, content);
            Files.move(tempFile, filePath, StandardCopyOption.REPLACE_EXISTING);

            System.out.println("Configuration successfully updated in " + filePath);
        } catch (IOException e) {
            // Errors are printed and not rethrown, so the level load goes on.
            e.printStackTrace();
            System.err.println("Error modifying configuration file.");
        }
    }
}
