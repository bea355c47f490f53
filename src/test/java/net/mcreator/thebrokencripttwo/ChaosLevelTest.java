/*
 * Tests the Wild West chaos level through the shared console. The ball command sets the level and
 * the HUD shows it, ticks raise it and roll its events, chat words trigger random reactions, and a
 * login may add slowness. All tests share one server and player, so each one sets the level it
 * needs first. The ticking test runs last because a tick may disable chat for the tests after it.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.thebrokenscripttwo.WildWestChaosLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** J18: the Wild West chaos level. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ChaosLevelTest {
	@Test
	void itListensUnderTheModsIdAndBallSetsTheLevelTheHudShows() {
		has(Game.started, "[fml] net.mcreator.thebrokenscripttwo.WildWestChaosLevel listens on the GAME bus");
		has(run("/ball 7"), "[Steve] Wild West Level set to 7/12");
		has(run("hud"), "[gui] text \"Wild West Level: 7/12\" at (299, 2) color FFFFFF shadow");
	}

	@Test
	void ballRefusesLevelsPastTwelveAndPlayersBelowPermissionTwo() {
		run("/ball 3");
		has(run("/ball 13"), "[Steve] Integer must not be more than 12, found 13");
		// Run through the dispatcher with permission level 1, the command is refused with a syntax
		// exception instead of printing output.
		assertThrows(CommandSyntaxException.class,
				() -> Game.console.server().getCommands().getDispatcher().execute("ball 5", new CommandSourceStack(Game.steve(), 1)));
		// Neither refused call changed the level set to 3.
		has(run("hud"), "Wild West Level: 3/12");
	}

	/** Last: it ticks, and a tick may roll the random event that disables chat. */
	@Test
	@Order(Integer.MAX_VALUE)
	void ticksRaiseTheLevelBringItsSixEventsAndRedSandEvery200Ticks() {
		run("/ball 0", "tick 300");
		// Starting from level 0, 300 ticks must have raised the level.
		assertFalse(run("hud").contains("Wild West Level: 0/12"));
		String out = "";
		// Up to 40 rounds of 500 ticks at level 12, stopping as soon as all six event lines have
		// appeared.
		for (int i = 0; i < 40 && !(out.contains("Ветер гонит перекати-поле") && out.contains("одинокая гармоника") && out.contains("Песчаная буря")
				&& out.contains("вызывает тебя на дуэль") && out.contains("кактус под ногами") && out.contains("топот призрачной лошади")); i++)
			out += run("/ball 12", "tick 500");
		has(out, "Ветер гонит перекати-поле... {#D4A373}", "Где-то играет одинокая гармоника... {#6B7280}", "Песчаная буря надвигается! {#F4A261}",
				"Таинственный стрелок вызывает тебя на дуэль! {#B91C1C}", "Осторожно, кактус под ногами! {#16A34A}", "Слышен топот призрачной лошади... {#4B5EAA}");
		ServerLevel level = Game.console.server().overworld();
		// Advances to the tick just before a multiple of 200, so that the next single tick is the
		// one that converts the ground. For example, at game time 1234 the remainder is 1234 % 200
		// = 34, so 199 - 34 = 165 ticks reach 1399, and the tick after that is 1400.
		run("tick " + (199 - level.getGameTime() % 200), "tp 0.5 64 0.5");
		int x = 1; // a column of the disc that the horror events have not built on
		// WORLD_SURFACE height 64 means the topmost block of the column is at y 63, so the column
		// is still bare.
		while (level.getHeight(Heightmap.Types.WORLD_SURFACE, x, 0) != 64)
			x++;
		// Grass over dirt is placed in that column, then the one tick that lands on the multiple
		// of 200 is run.
		run("setblock " + x + " 63 0 grass_block", "setblock " + x + " 62 0 dirt", "tick");
		// The grass has become red sand and the dirt below it orange terracotta.
		assertEquals(Blocks.RED_SAND, level.getBlockState(new BlockPos(x, 63, 0)).getBlock());
		assertEquals(Blocks.ORANGE_TERRACOTTA, level.getBlockState(new BlockPos(x, 62, 0)).getBlock());
	}

	@Test
	void westDuelAndDustGetTheirReactionOneTimeInThree() {
		run("/ball 0");
		// The reaction is random, so the word is repeated up to 60 times until the reply appears.
		Game.until("[Steve] Дикий Запад зовёт тебя! {#B91C1C}", 60, "west");
		// Whatever number of tries it took, the level shown afterwards is 2.
		has(run("hud"), "Wild West Level: 2/12");
		// The duel reaction drops an iron hoe item entity.
		has(Game.until("[Steve] Ты вызвал стрелка! Готовься к дуэли!", 60, "duel"), " minecraft:item minecraft:iron_hoe x1 at ");
		String out = "";
		for (int i = 0; i < 60 && !out.contains("Пыль в глаза"); i++) {
			Game.steve().getActiveEffectsMap().clear(); // the horror events may blind or kill the player meanwhile
			out = run("dust");
		}
		// The blindness effect line comes directly before the dust reply.
		has(out, "[effect] Steve: blindness 2 for 80 ticks\n[Steve] Пыль в глаза! {#F4A261}");
	}

	@Test
	void oneLoginInEightIsWelcomedWithSlowness() {
		String out = "";
		// Calls the login handler directly, up to 100 times, and stops at the first welcome.
		for (int i = 0; i < 100 && !out.contains("странник"); i++)
			out += Game.call(() -> WildWestChaosLevel.onPlayerJoin(new PlayerEvent.PlayerLoggedInEvent(Game.steve())));
		has(out, "[Steve] Добро пожаловать на Дикий Запад, странник! {#D4A373}", "[sound] minecraft:entity.horse.breathe ambient");
		// The slowness stays on the player after the welcome.
		assertTrue(Game.steve().getActiveEffectsMap().containsKey(MobEffects.MOVEMENT_SLOWDOWN));
	}
}
