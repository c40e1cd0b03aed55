/*
 * Declares two boolean game rules: mermaidMouthToMouthBreathing, on by default under PLAYER, and
 * tridentDiesInTheVoid, off by default under MISC.
 */
package priroza.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MermaidOriginsModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> MERMAID_MOUTH_TO_MOUTH_BREATHING = GameRules
			.m_46189_("mermaidMouthToMouthBreathing", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));

	public static final GameRules.Key<GameRules.BooleanValue> TRIDENT_DIES_IN_THE_VOID = GameRules
			.m_46189_("tridentDiesInTheVoid", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
}
