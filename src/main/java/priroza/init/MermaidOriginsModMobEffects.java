/*
 * Registers the mod's single mob effect, Mermaid Grace. BreakSpeedHandler checks this effect as an
 * alternative to the mermaid attribute.
 */
package priroza.init;

import priroza.potion.MermaidGraceMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MermaidOriginsModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"priroza");
	public static final RegistryObject<MobEffect> MERMAID_GRACE = REGISTRY.register("mermaid_grace",
			() -> new MermaidGraceMobEffect());
}
