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
	void aLineNamingNulchikGetsABroadcastReplyAfterASecondOrMoreWithASound() {
		long start = System.currentTimeMillis();
		String out = run("hey nulchik");
		assertFalse(System.currentTimeMillis() - start < 1000);
		has(out, "[chat] <Steve> hey nulchik", SAYS);
		assertTrue(out.matches("(?s).*\\[sound] minecraft:ambient\\.cave ambient at \\([^)]*\\) volume 0\\.5 pitch 0\\.5\n.*"), out);
	}

	@Test
	void aPlainLineSoonAfterAReplyMayGetAFollowUp() {
		run("null?");
		String out = Game.until(SAYS, 20, "ok");
		assertTrue(Stream.of("Interesting perspective, mortal.", "Your words echo in the digital abyss.", "CALCULATING_RESPONSE", "The void acknowledges your statement.",
				"Emotion.exe has stopped working", "You speak as if your existence matters.", "Irrelevant.", "...", "The void does not care.", "01001000",
				"lost in the static", "SEGMENTATION_FAULT").anyMatch(out::contains), out);
	}

	@Test
	void theConversationLevelMarksAWatchedPlayerUntilReset() {
		Nulchik.resetPlayerData("Steve");
		for (int i = 0; i < 3; i++)
			run("nulchik");
		assertFalse(Nulchik.isPlayerBeingWatched(Game.steve()));
		run("nulchik");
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

	@Test
	void oneLoginInThreeIsGreeted() {
		String out = "";
		for (int i = 1; i <= 30 && !out.contains("Welcome, Guest"); i++)
			out = run("join Guest" + i, "leave Guest" + i);
		has(out, "] §8[§cNULCHIK§8]§r Another soul enters the void... Welcome, Guest");
	}
}
