/*
 * Drives the Nulchik chat character through the Game harness: each test sends chat lines and
 * commands such as tick, join and equip, then searches the printed output. Replies come on server
 * ticks, 20 to a second. Unannotated tests run at JUnit's default order, Integer.MAX_VALUE / 2, so
 * both annotated ticking tests follow them.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** J12: Nulchik. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NulchikTest {
	private static final String SAYS = "[broadcast] §8[§cNULCHIK§8]§r ";

	@Test
	void aLineNamingNulchikGetsABroadcastReplyOneToThreeSecondsOfTicksLaterWithASound() {
		long start = System.currentTimeMillis();
		// 19 ticks stay short of one second, so no reply can have come yet.
		String said = run("hey nulchik", "tick 19");
		assertTrue(System.currentTimeMillis() - start < 1000, "the server does not wait for the reply");
		has(said, "[chat] <Steve> hey nulchik");
		assertTrue(Stream.of("You called?", "I'm always watching...", "Soul not found", "Why do you seek the void?", "Humanity not found", "spaces between your thoughts")
				.noneMatch(said::contains), said);
		// 19 + 40 = 59 ticks, just under the three-second limit, so the reply is due by now.
		String out = run("tick 40");
		has(out, SAYS);
		assertTrue(out.matches("(?s).*\\[sound] minecraft:ambient\\.cave ambient at \\([^)]*\\) volume 0\\.5 pitch 0\\.5\n.*"), out);
	}

	@Test
	void aPlainLineSoonAfterAReplyMayGetAFollowUp() {
		run("null?", "tick 59");
		// A follow-up is only possible, so the line is tried up to 20 times.
		String out = Game.until(SAYS, 20, "ok", "tick 59");
		assertTrue(Stream.of("Interesting perspective, mortal.", "Your words echo in the digital abyss.", "CALCULATING_RESPONSE", "The void acknowledges your statement.",
				"Emotion.exe has stopped working", "You speak as if your existence matters.", "Irrelevant.", "...", "The void does not care.", "01001000",
				"lost in the static", "SEGMENTATION_FAULT").anyMatch(out::contains), out);
	}

	@Test
	void theConversationLevelMarksAWatchedPlayerUntilReset() {
		// The level persists per player name, so counting starts from zero here.
		Nulchik.resetPlayerData("Steve");
		for (int i = 0; i < 3; i++)
			run("nulchik", "tick 59");
		assertFalse(Nulchik.isPlayerBeingWatched(Game.steve()));
		run("nulchik", "tick 59");
		assertTrue(Nulchik.isPlayerBeingWatched(Game.steve()));
		Nulchik.resetPlayerData("Steve");
		assertFalse(Nulchik.isPlayerBeingWatched(Game.steve()));
	}

	/** Last: it ticks, and a tick may roll the random event that disables chat. */
	@Test
	@Order(Integer.MAX_VALUE)
	void holdingACommandBlockBringsWhispers() {
		run("equip mainhand command_block");
		Game.until("[Steve] §8[§cNULCHIK§8]§r I see you're playing with dangerous toys...", 30, "tick 400");
		run("equip mainhand air");
	}

	/** After the chat tests: it ticks. */
	@Test
	@Order(Integer.MAX_VALUE - 1)
	void oneLoginInThreeIsGreetedThreeSecondsLater() {
		String out = "";
		// Each guest has a 1 in 3 chance, so 30 tries all fail only about 5 times in a million; 60
		// ticks cover the three-second delay.
		for (int i = 1; i <= 30 && !out.contains("Welcome, Guest"); i++)
			out = run("join Guest" + i, "tick 60", "leave Guest" + i);
		has(out, "] §8[§cNULCHIK§8]§r Another soul enters the void... Welcome, Guest");
	}
}
