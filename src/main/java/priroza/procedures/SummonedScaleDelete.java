/*
 * Every 401 server ticks, this dispatches one command that kills each mermaid-scale item entity
 * whose Lifespan tag is exactly 5999 and that has no player within 96 blocks. onServerTick keeps a
 * static END-phase tick counter and calls executeKillCommand, which builds a command source from
 * the server and runs the command string. The command runs only when a server exists and the level
 * looked up through m_129880_ is non-null.
 */
package priroza.procedures;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SummonedScaleDelete {
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            tickCounter++;
            // The counter is reset before the command is dispatched, so the next 401-tick interval
            // starts even if dispatching throws.
            if (tickCounter >= 401) {
                tickCounter = 0;
                executeKillCommand(event);
            }
        }
    }

    private static void executeKillCommand(TickEvent.ServerTickEvent event) {
        MinecraftServer server = event.getServer();
        if (server != null) {
            ServerLevel level = server.m_129880_(ServerLevel.f_46428_); // Overworld
            if (level != null) {
                CommandSourceStack stack = server.m_129893_().m_81325_(2).m_81324_(); // Created stack with permissions
                // "at @s" makes the nearest-player distance check (..96) measured from each
                // matched item's own position; the nbt filter compares Lifespan exactly, so any
                // other value is never selected.
                String command = "execute as @e[type=minecraft:item,nbt={Lifespan:5999,Item:{id:\"priroza:mermaid_scale\"}}] at @s unless entity @p[distance=..96] run kill @s";
                server.m_129892_().m_230957_(stack, command);
            }
        }
    }
}
