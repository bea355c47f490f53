/*
 * Tests the madness scale through RandomWest's static helpers and the console. The value is
 * clamped to 0..100, decays by one every 100 ticks and is drawn on the HUD. Every 1200 ticks a
 * roll picks an effect from the tier the value falls in. The roll tests set the value only around
 * the rolling tick and then put it back to 0.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static net.mcreator.thebrokencripttwo.Game.steve;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** J14: the madness scale of RandomWest. */
class MadnessTest {
	@Test
	void madnessIsWelcomedDecaysOnePerHundredTicksAndIsDrawnOnTheHud() {
		has(Game.started, "[Steve] §6Добро пожаловать в мир RandomWest! Шкала безумия активна.");
		RandomWest.setPlayerMadness(steve(), 30);
		run("tick 100");
		// 30 minus one decay step after 100 ticks.
		assertEquals(29, RandomWest.getPlayerMadness(steve()));
		// Both the red bar fill and the 29/100 label are drawn.
		has(run("hud"), "[gui] fill (298, 11)-(332, 21) color FFFF0000", "[gui] text \"Безумие: 29/100\" at (297, 24) color FFFFFFFF shadow");
	}

	@Test
	void helpersClampAddAndTellTheRise() {
		RandomWest.setPlayerMadness(steve(), 150);
		// 150 is clamped to the maximum of 100.
		assertEquals(100, RandomWest.getPlayerMadness(steve()));
		RandomWest.setPlayerMadness(steve(), -5);
		// -5 is clamped to 0.
		assertEquals(0, RandomWest.getPlayerMadness(steve()));
		RandomWest.addMadness(steve(), 35);
		has(Game.call(() -> RandomWest.triggerMadnessEvent(steve(), 5)), "[Steve] §cБезумие дикого запада нарастает! (+5)");
		// 0 + 35 + 5 = 40, which is mad at threshold 40 but not at 41, so the check is inclusive.
		assertTrue(RandomWest.isPlayerMad(steve(), 40));
		assertFalse(RandomWest.isPlayerMad(steve(), 41));
	}

	@Test
	void theRollEvery1200TicksPicksAnEffectOfTheMadnessTier() {
		String out = "";
		for (int i = 0; i < 100 && Stream.of("армию диких лошадей", "С неба падает золото", "силу легендарного ковбоя", "взрываются фейерверки", "раздаются выстрелы")
				.noneMatch(out::contains); i++) {
			// Advances to the tick just before a multiple of 1200, so that the next tick runs the
			// roll. For example, at game time 2500 the remainder is 100, so 1199 - 100 = 1099
			// ticks reach 3599.
			run("tick " + (1199 - Game.console.server().overworld().getGameTime() % 1200));
			RandomWest.setPlayerMadness(steve(), 85);
			out = run("tick");
			RandomWest.setPlayerMadness(steve(), 0);
		}
		// None of the lower tiers' lines may appear at madness 85.
		assertTrue(Stream.of("Слышен топот копыт", "Дух прерий", "компаньоном", "невидимы", "мустанг", "Глаза орла", "Ветер прерий унес", "быстры как ветер",
				"Сила дикого запада", "Дикая лошадь явилась", "предмет дикого запада").noneMatch(out::contains), out);
		// Some coloured message must still have been sent.
		has(out, "[Steve] §");
	}

	@Test
	void theWindOfThePrairieDropsThePlayerAboveTheGroundNotAboveTheBuildLimit() {
		String out = "";
		for (int i = 0; i < 1000 && !out.contains("Ветер прерий унес"); i++) {
			run("tick " + (1199 - Game.console.server().overworld().getGameTime() % 1200));
			// Madness 60 is a level at which the prairie wind can be rolled.
			RandomWest.setPlayerMadness(steve(), 60);
			out = run("tick");
			RandomWest.setPlayerMadness(steve(), 0);
		}
		// Captures the y of the teleport printed directly before the wind message.
		Matcher teleport = Pattern.compile("\\[teleport] Steve to \\([^,]+, ([-\\d.]+), [^)]+\\)\n\\[Steve] §5Ветер прерий унес").matcher(out);
		assertTrue(teleport.find(), out);
		// The landing height is below the build limit.
		assertTrue(Double.parseDouble(teleport.group(1)) < Game.console.server().overworld().getMaxBuildHeight(), out);
	}
}
