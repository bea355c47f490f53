package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.core.BlockPos;

/** J11: the basement, its question, its doors and its roll. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BasementTest {
	/** "here i am" and one tick: the lobby corner, from where the player lands at +5, +1, +5. */
	private static BlockPos enter() {
		has(run("here i am", "tick"), "[Steve] §4§lYou have been teleported to a mysterious place...", "[Steve] §4§lAre you scared?");
		return Game.steve().blockPosition().offset(-5, -1, -5);
	}

	private static String to(BlockPos pos) {
		return "tp " + (pos.getX() + 0.5) + " " + pos.getY() + " " + (pos.getZ() + 0.5);
	}

	@Test
	void yesThenTheFourthDoorBringsThePlayerHomeWithTheAdvancement() {
		run("tp 7.5 64 7.5");
		BlockPos lobby = enter();
		String yes = run("yes", "status");
		has(yes, "[Steve] §7You received a torch...", "minecraft:torch x1");
		assertFalse(yes.contains("[chat]"));
		assertFalse(run("equip mainhand the_broken_cript_two:tommy_spawn_egg", "use " + lobby.getX() + " " + lobby.getY() + " " + lobby.getZ()).contains("[spawn]"));
		has(run("block " + (lobby.getX() + 9) + " " + (lobby.getY() - 9) + " " + lobby.getZ()), "[block] minecraft:dark_oak_door at");
		has(run("block " + (lobby.getX() + 9) + " " + (lobby.getY() - 8) + " " + lobby.getZ()), "[block] minecraft:dark_oak_door[half=upper] at");
		has(run("block " + (lobby.getX() + 5) + " " + (lobby.getY() - 6) + " " + (lobby.getZ() + 5)), "[block] minecraft:ladder"); // the shaft goes through the hall's ceiling
		has(run(to(lobby.offset(8, -9, 0)), "tick"), "[teleport] Steve to (7.0, 64.0, 7.0)", "[advancement] Steve has made the advancement minecraft:story/root");
	}

	@Test
	void noKillsThePlayer() {
		enter();
		has(run("no"), "[death] Steve died (magic)");
	}

	/** After the chat tests: it ticks, and a tick may roll the random event that disables chat. */
	@Test
	@Order(Integer.MAX_VALUE - 1)
	void silenceCountsDownFromTenThenKills() {
		enter();
		has(run("tick 620"), "[Steve] §4§lTime's up in: 10", "[Steve] §4§l9\n", "[Steve] §4§l1\n", "[death] Steve died (magic)");
	}

	@Test
	void anotherDoorIsTheWrongChoiceAndKillsFiveSecondsLater() {
		BlockPos lobby = enter();
		run("yes");
		long start = System.currentTimeMillis();
		String out = run(to(lobby.offset(0, -9, -9)), "tick", "tick 99");
		assertTrue(System.currentTimeMillis() - start < 5000); // the server ticks on meanwhile
		has(out, "[Steve] §4§lWRONG CHOICE...");
		assertFalse(out.contains("[death] Steve died"), out);
		has(run("tick"), "[death] Steve died (magic)");
	}

	/** Last: the basement it opens stays open. */
	@Test
	@Order(Integer.MAX_VALUE)
	void everyThreeDaysOfTicksHalfTheRollsOpenTheBasement() {
		Game.until("You have been teleported to a mysterious place", 12, "tick 216000");
	}
}
