/*
 * Drives RandomNull's trigger phrases through the Game harness, checking the delayed horrors,
 * curse level, forced events and login whispers in the printed output. Horrors are scheduled in
 * ticks, 20 a second. Unannotated tests run first at JUnit's default order; the curse test
 * follows, and the login test, with the highest order, comes last.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** J13: RandomNull. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RandomNullTest {
	@Test
	void triggerPhrasesBringTheirHorrorOneToFourSecondsOfTicksLater() {
		long start = System.currentTimeMillis();
		// 19 ticks is under the one-second minimum.
		String said = run("what do you want", "tick 19");
		assertTrue(System.currentTimeMillis() - start < 1000, "the server does not wait for the horror");
		assertFalse(said.contains("§4§l<null>err.type=null.freedom<null>"), said);
		// 19 + 60 = 79 ticks, inside four seconds.
		has(run("tick 60"), "[Steve] §4§l<null>err.type=null.freedom<null>", " minecraft:zombie ", "[sound] minecraft:entity.enderman.scream");
		has(run("can you see me", "tick 79"), "[Steve] §0§lI CAN SEE YOU", " minecraft:lightning_bolt ");
		run("friend?");
		Game.until("[Steve] §8§lI am not your friend...", 79, "tick");
		// The betrayal is due exactly 100 ticks after the denial: absent after 99, present on the
		// next tick.
		String betrayal = run("tick 99");
		assertFalse(betrayal.contains("JUST KIDDING"), betrayal);
		has(run("tick"), "[Steve] §4§lJUST KIDDING", "[explosion] power 4.0");
		has(run("the end is null", "tick 79"), "[Steve] §0§lTHE END IS NULL", "[Steve] §4§lYou shouldn't have said that...", "[damage] Steve took 15.0 generic");
	}

	/** After the chat tests: it ticks. */
	@Test
	@Order(Integer.MAX_VALUE - 1)
	void eachTriggerRaisesTheNullLevelToACurseAndThenStalking() {
		RandomNull.resetPlayerCurse("Steve");
		// Three triggers leave the player uncursed; the fourth curses.
		for (int i = 0; i < 3; i++)
			run("are you there", "tick 79");
		assertFalse(RandomNull.isPlayerCursed("Steve"));
		run("are you there", "tick 79");
		assertTrue(RandomNull.isPlayerCursed("Steve"));
		run("are you there", "are you there", "tick 79");
		Game.until("[sound] minecraft:entity.enderman.ambient hostile", 50, "tick 2000");
		RandomNull.resetPlayerCurse("Steve");
		assertFalse(RandomNull.isPlayerCursed("Steve"));
	}

	@Test
	void forcedEventsComeFromTheRandomTable() {
		String out = "";
		for (int i = 0; i < 60 && !out.contains("Welcome to the void"); i++)
			out += Game.call(() -> RandomNull.forceNullEvent(Game.steve()));
		has(out, "[Steve] §0§lWelcome to the void", "[teleport] Steve to (");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void oneLoginInFiveIsWhisperedToFiveSecondsLater() {
		String out = "";
		for (int i = 1; i <= 40 && !out.contains("[NULL]"); i++)
			out = run("join Guest" + i, "tick 100", "leave Guest" + i);
		has(out, "] §0§l[NULL] §8I can see you...");
	}
}
