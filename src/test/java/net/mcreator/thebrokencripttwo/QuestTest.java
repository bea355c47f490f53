/*
 * Runs QuestSystem through the Game harness for Steve. Quests are given, advanced and cancelled,
 * and the chat lines, HUD drawing and inventory printed for each step are checked. One quest may
 * be active at a time, so a second is refused until the first is cancelled.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.call;
import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static net.mcreator.thebrokencripttwo.Game.steve;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** J15: quests. */
class QuestTest {
	@Test
	void aQuestRunsFromGivingThroughProgressToItsRewards() {
		has(call(() -> QuestSystem.giveSpecificQuest(steve(), "gold_rush")), "[Steve] §6=== НОВОЕ ЗАДАНИЕ ===", "[Steve] §eЗолотая лихорадка", "[Steve] §7Соберите 32 золотых самородка");
		has(call(() -> QuestSystem.addProgress(steve(), 16)), "[Steve] §eПрогресс задания: 16/32");
		// With the stub window 427 wide, 213 is its integer centre; at 16/32 the orange fill spans
		// 100 px up to it.
		has(run("hud"), "[gui] text \"§eЗолотая лихорадка §7[16/32]\" at (", "[gui] fill (113, 25)-(213, 31) color FFFFAA00");
		// Madness starts at 50 so the -20 reward is seen to leave 30.
		RandomWest.setPlayerMadness(steve(), 50);
		has(call(() -> QuestSystem.addProgress(steve(), 16)) + run("status"), "[Steve] §6§l=== ЗАДАНИЕ ВЫПОЛНЕНО! ===", "[Steve] §7+ 3x Golden Apple",
				"[Steve] §7+ 10x Experience Bottle", "[Steve] §a-20 Безумия", "minecraft:golden_apple x3", "minecraft:experience_bottle x10");
		assertEquals(30, RandomWest.getPlayerMadness(steve()));
		assertFalse(QuestSystem.hasActiveQuest(steve()));
	}

	@Test
	void anUnknownIdASecondQuestAndCancellingAreAnswered() {
		has(call(() -> QuestSystem.giveSpecificQuest(steve(), "no_such_quest")), "[Steve] §cЗадание не найдено!");
		has(call(() -> QuestSystem.giveRandomQuest(steve())), "[Steve] §6=== НОВОЕ ЗАДАНИЕ ===", "[Steve] §eПрогресс: 0/");
		has(call(() -> QuestSystem.giveRandomQuest(steve())) + call(() -> QuestSystem.giveSpecificQuest(steve(), "survivor")), "[Steve] §cУ вас уже есть активное задание!");
		has(call(() -> QuestSystem.cancelQuest(steve())), "[Steve] §cЗадание отменено");
		// Cancelling with no quest prints nothing.
		assertEquals("", call(() -> QuestSystem.cancelQuest(steve())));
	}
}
