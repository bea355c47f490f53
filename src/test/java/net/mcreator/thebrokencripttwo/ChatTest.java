/*
 * Tests the chat triggers by typing lines into the console and checking the replies, the chat echo
 * and the side effects. The tests share one player. The null test runs last because its ticks may
 * disable chat for the tests after it.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.MethodOrderer;

/** J10: the chat triggers of TheBrokenScript. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ChatTest {
	@Test
	void phrasesGetTheirNullRepliesAndEffects() {
		// hello gets its reply and still reaches chat, unlike the lines that are cancelled.
		has(run("hello"), "[Steve] §8<null> err.type=null.hello", "[chat] <Steve> hello");
		has(run("void"), "[Steve] §8<null> It's me.");
		has(run("who are you"), "[Steve] §8<null> err.type=null.\n");
		// Besides its two replies, this line also strikes lightning.
		has(run("do you see me"), "[Steve] §8<null> Yes.", "[Steve] §8<null> Hello.", " minecraft:lightning_bolt at ");
		has(run("friend"), "[Steve] §4§k[SCARE]", "[Steve] §4§k§lERROR ERROR ERROR");
	}

	@Test
	void cheaterSevenSevenSevenGivesDiamondGearOnlyAfterCheatCode() {
		String alone = run("cheater 777");
		// Without the prompt first, cheater 777 is ordinary chat.
		assertFalse(alone.contains("Cheat code activated"));
		has(alone, "[chat] <Steve> cheater 777");
		String prompt = run("cheat code");
		has(prompt, "[Steve] §eEnter your cheat code");
		// The prompt line itself is not posted to chat.
		assertFalse(prompt.contains("[chat]"));
		has(run("cheater 777", "status"), "[Steve] §aCheat code activated! Enjoy your gear!", "minecraft:diamond_helmet x1", "minecraft:diamond_chestplate x1",
				"minecraft:diamond_leggings x1", "minecraft:diamond_boots x1", "minecraft:diamond_sword x1");
	}

	@Test
	void goToHellIsCancelledAndRunsTheHeaviestEvent() {
		String out = run("go to hell");
		has(out, "[Steve] §4§l§nYOU ARE NOT GOD", "[Steve] §4§k§lYOU HAVE ANGERED THE VOID", "Achievement Unlocked: §eCURSED - Angered the Void");
		assertFalse(out.contains("[chat]"));
	}

	/** Last: it ticks, and a tick may roll the random event that disables chat. */
	@Test
	@Order(Integer.MAX_VALUE)
	void nullBringsTheNightSwarmItsEndRestoresTheTimeAndParanoiaPastFiftyMovesThePlayer() {
		// The day time is read before null, so the test can check that the swarm's end restores
		// it.
		long before = Game.console.server().overworld().getDayTime();
		String out = run("null");
		has(out, "[Steve] §8<null> The end is null", "[time] day time set to 13000", "[Steve] §4§lTHE NIGHT CONSUMES ALL");
		// Exactly ten vexes named Flying NULL are spawned: splitting with limit -1 keeps trailing
		// empty parts, so the part count minus one is the number of matches; for example, 10
		// matches give 11 parts.
		assertEquals(10, out.split("minecraft:vex \"§0§kFlying NULL\"", -1).length - 1);
		// Repeats a tick and the null line, at most 8 rounds, until the watching message appears.
		Game.until("[Steve] §4§lYou feel something watching you...", 8, "tick", "null");
		// Cleared here, so the check at the end sees only a movement change sent during the 401
		// ticks.
		Game.steve().hurtMarked = false;
		String end = run("tick 401");
		has(end, "[Steve] §8The swarm fades... but the fear remains...", "[time] day time set to " + before + "\n");
		// At least ten removals of the named vexes are printed once the swarm ends.
		assertTrue(end.split("\\[remove] #\\d+ minecraft:vex \"§0§kFlying NULL\"", -1).length - 1 >= 10, end);
		assertTrue(Game.steve().hurtMarked, "the jump or stop is sent to the player");
	}
}
