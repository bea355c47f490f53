package net.mcreator.thebrokencripttwo.init;

import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.SurfaceRules;

/**
 * The hook through which NoiseGeneratorSettingsMixin adapts each dimension's surface rule.
 */
public class TheBrokenCriptTwoModBiomes {
	/**
	 * Mixed into NoiseGeneratorSettings, so each settings instance can be told its dimension type.
	 */
	public interface TheBrokenCriptTwoModNoiseGeneratorSettings {
		void setthe_broken_cript_twoDimensionTypeReference(Holder<DimensionType> dimensionType);
	}

	/**
	 * The mod adds no biome of its own, so every dimension keeps the rule it was handed.
	 */
	public static SurfaceRules.RuleSource adaptSurfaceRule(SurfaceRules.RuleSource currentRuleSource, Holder<DimensionType> dimensionType) {
		return currentRuleSource;
	}
}
