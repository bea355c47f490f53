/*
 * Runs CowboyRaidSystem through the Game harness for Steve. A raid is started, its mobs are killed
 * by console commands or by damage, and the printed chat, HUD, spawns and dropped rewards are
 * checked along with madness and experience. A running raid refuses a second start, so the second
 * test cancels before each restart.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.call;
import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static net.mcreator.thebrokencripttwo.Game.steve;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** J16: the cowboy raid. */
class RaidTest {
	@Test
	void aRaidRunsFourWavesOfKillsToItsRewards() {
		// Madness 50 makes both changes visible: the start adds 15 to reach 65, the finish takes
		// 30 to reach 35.
		RandomWest.setPlayerMadness(steve(), 50);
		// All 36 main slots are full, so rewards show up as dropped item entities.
		for (int i = 0; i < 36; i++)
			steve().getInventory().setItem(i, new ItemStack(Items.OBSIDIAN, 64));
		String start = call(() -> CowboyRaidSystem.startRaid(steve()));
		has(start, "[Steve] §6§l  РЕЙД КОВБОЕВ!", "[Steve] §6§l>>> ВОЛНА 1 <<<", "[Steve] §cВрагов: 5", " minecraft:skeleton ");
		assertTrue(start.lines().filter(line -> line.contains(" minecraft:skeleton ")).allMatch(line -> line.contains(", 69.0, ")), start); // 5 above the ground
		assertEquals(65, RandomWest.getPlayerMadness(steve()));
		has(run("hud"), "[gui] text \"§c§lВОЛНА 1/4\"", "[gui] text \"§eВрагов: §c5\"");
		has(call(() -> CowboyRaidSystem.startRaid(steve())), "[Steve] §cРейд уже активен!");
		StringBuilder kills = new StringBuilder();
		// Kills the first listed raid mob each pass; 80 passes is only a cap, and the loop ends
		// when the raid does.
		for (int i = 0; i < 80 && CowboyRaidSystem.hasActiveRaid(steve()); i++)
			kills.append(run("kill " + CowboyRaidSystem.getRaidData(steve()).raidMobs.get(0)));
		has(kills.toString(), "[Steve] §eОсталось врагов: §c4", ">>> ВОЛНА 2 <<<", ">>> ВОЛНА 3 <<<", "[Steve] §cВрагов: 15", "[Steve] §a§l  РЕЙД ЗАВЕРШЕН!",
				"x Diamond", "[Steve]   §7+ 64x Iron Nugget", "[Steve]   §a-30 Безумия", " minecraft:item minecraft:diamond x", " minecraft:item minecraft:iron_nugget x64");
		assertFalse(kills.toString().contains("x Air"));
		assertEquals(35, RandomWest.getPlayerMadness(steve()));
		assertEquals(5, steve().experienceLevel);
	}

	@Test
	void onlyTheRaidsOwnMobsCountWhateverKillsThemAndACancelledRaidCountsNone() {
		String start = "";
		// Wave makeup varies, so raids are restarted up to 40 times until one spawns a skeleton
		// horse.
		for (int i = 0; i < 40 && !start.contains(" minecraft:skeleton_horse "); i++)
			start = call(() -> CowboyRaidSystem.cancelRaid(steve())) + call(() -> CowboyRaidSystem.startRaid(steve()));
		Matcher horse = Pattern.compile("#(\\d+) minecraft:skeleton_horse ").matcher(start);
		assertTrue(horse.find(), start);
		String other = run("equip mainhand the_broken_cript_two:sugar_spawn_egg", "use 40 63 40");
		// "[spawn] #" is 9 characters, so for "[spawn] #42 ..." the id read is 42.
		int sugar = Integer.parseInt(other.substring(other.indexOf("[spawn] #") + 9).split(" ")[0]);
		assertFalse(run("kill " + sugar, "kill " + horse.group(1)).contains("Осталось врагов")); // a rider's horse is not one of the enemies
		has(run("kill " + CowboyRaidSystem.getRaidData(steve()).raidMobs.get(0)), "[Steve] §eОсталось врагов: §c4");
		LivingEntity mob = (LivingEntity) Game.console.server().overworld().getEntity(CowboyRaidSystem.getRaidData(steve()).raidMobs.get(0));
		has(call(() -> mob.hurt(mob.damageSources().magic(), 100)), "[Steve] §eОсталось врагов: §c3"); // a death the player did not cause
		// This id is taken before cancelling; its later death must not count.
		int left = CowboyRaidSystem.getRaidData(steve()).raidMobs.get(0);
		has(call(() -> CowboyRaidSystem.cancelRaid(steve())), "[Steve] §cРейд отменен");
		assertFalse(run("kill " + left).contains("Осталось врагов"));
	}
}
