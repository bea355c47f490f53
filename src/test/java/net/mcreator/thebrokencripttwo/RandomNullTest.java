package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J13: RandomNull. */
class RandomNullTest {
	@Test
	void triggerPhrasesBringTheirHorrorASecondOrMoreLater() {
		long start = System.currentTimeMillis();
		has(run("what do you want"), "[Steve] §4§l<null>err.type=null.freedom<null>", " minecraft:zombie ", "[sound] minecraft:entity.enderman.scream");
		assertFalse(System.currentTimeMillis() - start < 1000);
		has(run("can you see me"), "[Steve] §0§lI CAN SEE YOU", " minecraft:lightning_bolt ");
		has(run("friend?"), "[Steve] §8§lI am not your friend...", "[Steve] §4§lJUST KIDDING", "[explosion] power 4.0");
		has(run("the end is null"), "[Steve] §0§lTHE END IS NULL", "[Steve] §4§lYou shouldn't have said that...", "[damage] Steve took 15.0 generic");
	}

	@Test
	void eachTriggerRaisesTheNullLevelToACurseAndThenStalking() {
		RandomNull.resetPlayerCurse("Steve");
		for (int i = 0; i < 3; i++)
			run("are you there");
		assertFalse(RandomNull.isPlayerCursed("Steve"));
		run("are you there");
		assertTrue(RandomNull.isPlayerCursed("Steve"));
		run("are you there", "are you there");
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
	void oneLoginInFiveIsWhisperedTo() {
		String out = "";
		for (int i = 1; i <= 40 && !out.contains("[NULL]"); i++)
			out = run("join Guest" + i, "leave Guest" + i);
		has(out, "] §0§l[NULL] §8I can see you...");
	}
}
