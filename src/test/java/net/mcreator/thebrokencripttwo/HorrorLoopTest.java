/*
 * Tests the debug HUD and the daily horror loop through the shared console. Three presses of G
 * within two seconds toggle the HUD, each 24000 ticks brings a new day with its corruption
 * messages, and random events act on the player. The HUD's state carries over between tests, so
 * the tests check for a change instead of a fixed state. The glitch test runs last because it
 * ticks until a random event comes.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

/** J7 to J9: the debug HUD, its G-key toggle and the per-tick horror loop. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HorrorLoopTest {
	@Test
	void threeQuickPressesOfGShowOrHideTheHudAndThreeMoreTurnItBack() throws InterruptedException {
		// Waits past the two-second window, so that presses from earlier tests do not count toward
		// this triple.
		Thread.sleep(2100);
		String first = run("key g", "key g", "key g");
		String second = run("key g", "key g", "key g");
		String shown = "[Steve action bar] §cHUD Shown", hidden = "[Steve action bar] §8HUD Hidden";
		// The first triple toggles the HUD exactly one way, whichever state it started in.
		assertTrue(first.contains(shown) ^ first.contains(hidden), first);
		has(second, first.contains(shown) ? hidden : shown);
	}

	@Test
	void aGapOfTwoSecondsStartsTheCountAgain() throws InterruptedException {
		Thread.sleep(2100);
		String before = run("key g", "key g");
		Thread.sleep(2100);
		String after = run("key g", "key g");
		// Two presses, a gap, then two more: neither window reached three presses, so nothing
		// toggled.
		assertFalse((before + after).contains("HUD"), before + after);
		// A third press inside the second window completes the count.
		has(run("key g"), "HUD");
	}

	@Test
	void theShownHudDrawsTheDayCorruptionBarsAndAchievements() {
		// Presses G until the HUD is shown, at most 6 times, since it may start hidden.
		Game.until("HUD Shown", 6, "key g");
		has(run("hud"), "[gui] text \"§cWorld Age: Day ", "[gui] text \"§4Daily Corruption: ", "\"§4Paranoia: ", "\"§9Sanity: ", "\"§5Corruption: ",
				"[gui] fill (10, 40)-(110, 48) color FF000000", "[gui] text \"§6Achievements:\"");
	}

	@Test
	void eachDayCorruptsTheWorldFurtherUpToTheDowngradeAndTheWeekAchievement() {
		// One day is 24000 ticks, and day 1 brings 2% corruption.
		has(run("tick 24000"), "[Steve] §4§l=== DAY 1 ===", "[Steve] §cWorld Corruption: 2%", "[Steve] §7The world feels... different...",
				"[Steve] §4§lThe moon... it's changing...", "[Steve] §8The moon is cracking...");
		// 96000 more ticks are four days, which reach day 5 at 10%, and that triggers the
		// downgrade.
		has(run("tick 96000"), "=== DAY 5 ===", "World Corruption: 10%", "[Steve] §4§lWORLD DOWNGRADE INITIATED", "Achievement Unlocked: §eDowngraded - World Regression");
		ServerLevel level = Game.console.server().overworld();
		BlockPos at = Game.steve().blockPosition();
		// Counts cobblestone in the 21-block cube around the player; the downgrade must have
		// placed some.
		int cobblestone = 0;
		for (int x = -10; x <= 10; x++)
			for (int y = -10; y <= 10; y++)
				for (int z = -10; z <= 10; z++)
					if (level.getBlockState(at.offset(x, y, z)).is(Blocks.COBBLESTONE))
						cobblestone++;
		assertNotEquals(0, cobblestone);
		String week = run("tick 48000");
		has(week, "=== DAY 7 ===", "[Steve] §6Achievement Unlocked: §eWeek Survivor");
		// The downgrade message does not come again between day 5 and day 7.
		assertFalse(week.contains("WORLD DOWNGRADE INITIATED"));
	}

	/** After the day counts: it ticks until the random event comes. */
	@Test
	@Order(Integer.MAX_VALUE)
	void theCameraGlitchTurnsThePlayersViewEveryTickForAHundredTicks() {
		// Ticks in steps of 1000 until the glitch appears, then 100 more so that its whole run is
		// in the output.
		String out = Game.until("[Steve] §c§kGLITCH", 400, "tick 1000") + run("tick 100");
		String after = out.substring(out.indexOf("[Steve] §c§kGLITCH"));
		// At least 100 teleports of the player follow the glitch line, one for each tick that
		// turns the view.
		assertTrue(after.split("\\[teleport] Steve to ", -1).length - 1 >= 100, after);
	}
}
