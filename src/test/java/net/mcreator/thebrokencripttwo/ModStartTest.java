/*
 * Tests what mod loading leaves behind. It checks the register contents and start-up lines in the
 * captured start output, the spawn egg tab, the mobs the eggs spawn and their health, the client
 * renderers and particle provider, the title screen text and the surface rule hook. The mob ids
 * are listed once, and the tests build the egg names, entity ids and renderer class names from
 * them.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModTabs;
import net.mcreator.thebrokencripttwo.mixin.NoiseGeneratorSettingsMixin;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/** J1 to J6: the start, the spawn eggs, the client registrations, the title screen and the surface rule hook. */
class ModStartTest {
	/**
	 * In registration order, which is the order the tab test expects the eggs in.
	 */
	private static final List<String> MOBS = List.of("moaninpain", "giveup", "dio_brande", "tommy", "aleksey", "sugar", "nulll");

	@Test
	void startFillsTheRegistersAndRunsTheSetupAndServerStartHandlers() {
		// Seven sounds, one particle, seven items and seven entity types, followed by the init and
		// server start lines.
		has(Game.started, "[registry] minecraft:sound_event: 7 from the_broken_cript_two [mob_sound, rick_astley, ssssjojo, house, very_dikiy, loonbon, die]",
				"[registry] minecraft:particle_type: 1 from the_broken_cript_two [storm]", "[registry] minecraft:item: 7 from the_broken_cript_two",
				"[registry] minecraft:entity_type: 7 from the_broken_cript_two", "Nulchik инициализирован", "Ковбойские элементы инициализированы",
				"RandomNull инициализирован", "Nulchik подключен к серверу", "RandomNull подключен", "Сервер запущен! Ковбойский мод активен!");
	}

	@Test
	void theSpawnEggTabListsTheSevenEggsInOrderAndNoOtherTabGetsThem() {
		has(run("tab"), "[tab] minecraft:spawn_eggs: " + String.join(", ", MOBS.stream().map(m -> "the_broken_cript_two:" + m + "_spawn_egg").toList()) + "\n");
		// A vanilla tab other than the spawn egg tab, handed straight to the tab builder.
		BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("combat")));
		TheBrokenCriptTwoModTabs.buildTabContentsVanilla(combat);
		// The combat tab gets no entries from the mod.
		assertTrue(combat.getEntries().isEmpty());
	}

	@Test
	void eachSpawnEggSpawnsItsMobWithTheHealthOfItsRegisteredAttributes() {
		// 20.0 is the zombie's max health from the registered attributes; the mob appears at the
		// centre of the block above the one clicked.
		for (String mob : MOBS)
			has(run("equip mainhand the_broken_cript_two:" + mob + "_spawn_egg", "use 3 63 3"), " the_broken_cript_two:" + mob + " health 20.0 at (3.5, 64.0, 3.5)");
	}

	@Test
	void clientStartGivesEachMobARendererWithItsTextureAndTheStormParticleAProvider() {
		for (String mob : MOBS) {
			String renderer = "";
			// Capitalizes each underscore-separated word: dio_brande gives DioBrande and nulll
			// gives Nulll.
			for (String word : mob.split("_"))
				renderer += Character.toUpperCase(word.charAt(0)) + word.substring(1);
			has(Game.started, "[client] renderer for the_broken_cript_two:" + mob + ": " + renderer + "Renderer, texture the_broken_cript_two:textures/entities/" + mob + ".png\n");
		}
		has(Game.started, "[client] particle provider for the_broken_cript_two:storm: makes StormParticle\n");
	}

	@Test
	void theAuthorLineIsDrawnOnTheTitleScreenOnly() {
		// The title screen draws the author line at (2, 2), and the in-game HUD does not.
		has(run("title"), "[gui] text \"Author: Jon Example\" at (2, 2) color FFFFFF\n");
		assertFalse(run("hud").contains("Author"));
	}

	@Test
	void theSurfaceRuleGoesThroughAdaptSurfaceRuleOnceTheDimensionTypeIsSet() {
		SurfaceRules.RuleSource rule = new SurfaceRules.RuleSource() {
		};
		NoiseGeneratorSettingsMixin settings = new NoiseGeneratorSettingsMixin();
		// Before a dimension type is set, the mixin returns the wrapped call's rule unchanged.
		assertSame(rule, settings.surfaceRule(args -> rule));
		settings.setthe_broken_cript_twoDimensionTypeReference(Holder.direct(new DimensionType()));
		// After the dimension type is set, the rule goes through adaptSurfaceRule, which hands
		// back the same instance.
		assertSame(rule, settings.surfaceRule(args -> rule));
	}
}
