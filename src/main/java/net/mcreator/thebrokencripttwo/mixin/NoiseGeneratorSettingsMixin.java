/*
 * Rewrites the noise settings' surface rule for a dimension: the wrapped surfaceRule call returns
 * the vanilla rule unchanged until a dimension type has been stored through the setter, and after
 * that passes it through TheBrokenCriptTwoModBiomes.adaptSurfaceRule.
 */
package net.mcreator.thebrokencripttwo.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModBiomes;
import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(NoiseGeneratorSettings.class)
public class NoiseGeneratorSettingsMixin implements TheBrokenCriptTwoModBiomes.TheBrokenCriptTwoModNoiseGeneratorSettings {

	/**
	 * Unique keeps this added field from clashing with fields other mixins add to the same class;
	 * it stays null until the setter runs.
	 */
	@Unique
	private Holder<DimensionType> the_broken_cript_two_dimensionTypeReference;

	@WrapMethod(method = "surfaceRule")
	public SurfaceRules.RuleSource surfaceRule(Operation<SurfaceRules.RuleSource> original) {
		// The vanilla rule is always built first, so the adaptation only wraps it and never
		// replaces the original computation.
		SurfaceRules.RuleSource retval = original.call();
		if (the_broken_cript_two_dimensionTypeReference != null)
			retval = TheBrokenCriptTwoModBiomes.adaptSurfaceRule(retval, the_broken_cript_two_dimensionTypeReference);
		return retval;
	}

	@Override
	public void setthe_broken_cript_twoDimensionTypeReference(Holder<DimensionType> dimensionType) {
		this.the_broken_cript_two_dimensionTypeReference = dimensionType;
	}

}
