package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.thebrokenscripttwo.WildWestChaosLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** J18: the Wild West chaos level. */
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
		assertThrows(CommandSyntaxException.class,
				() -> Game.console.server().getCommands().getDispatcher().execute("ball 5", new CommandSourceStack(Game.steve(), 1)));
		has(run("hud"), "Wild West Level: 3/12");
	}

	@Test
	void ticksRaiseTheLevelBringItsSixEventsAndRedSandEvery200Ticks() {
		run("/ball 0", "tick 300");
		assertFalse(run("hud").contains("Wild West Level: 0/12"));
		String out = "";
		for (int i = 0; i < 40 && !(out.contains("Ветер гонит перекати-поле") && out.contains("одинокая гармоника") && out.contains("Песчаная буря")
				&& out.contains("вызывает тебя на дуэль") && out.contains("кактус под ногами") && out.contains("топот призрачной лошади")); i++)
			out += run("/ball 12", "tick 500");
		has(out, "Ветер гонит перекати-поле... {#D4A373}", "Где-то играет одинокая гармоника... {#6B7280}", "Песчаная буря надвигается! {#F4A261}",
				"Таинственный стрелок вызывает тебя на дуэль! {#B91C1C}", "Осторожно, кактус под ногами! {#16A34A}", "Слышен топот призрачной лошади... {#4B5EAA}");
		ServerLevel level = Game.console.server().overworld();
		run("setblock 6 63 0 grass_block", "setblock 6 62 0 dirt", "tick " + (200 - level.getGameTime() % 200));
		assertEquals(Blocks.RED_SAND, level.getBlockState(new BlockPos(6, 63, 0)).getBlock());
		assertEquals(Blocks.ORANGE_TERRACOTTA, level.getBlockState(new BlockPos(6, 62, 0)).getBlock());
	}

	@Test
	void westDuelAndDustGetTheirReactionOneTimeInThree() {
		Game.until("[Steve] Дикий Запад зовёт тебя! {#B91C1C}", 60, "west");
		has(Game.until("[Steve] Ты вызвал стрелка! Готовься к дуэли!", 60, "duel"), " minecraft:item minecraft:iron_hoe x1 at ");
		Game.until("[Steve] Пыль в глаза! {#F4A261}", 60, "dust");
		assertTrue(Game.steve().getActiveEffectsMap().containsKey(MobEffects.BLINDNESS));
	}

	@Test
	void oneLoginInEightIsWelcomedWithSlowness() {
		String out = "";
		for (int i = 0; i < 100 && !out.contains("странник"); i++)
			out += Game.call(() -> WildWestChaosLevel.onPlayerJoin(new PlayerEvent.PlayerLoggedInEvent(Game.steve())));
		has(out, "[Steve] Добро пожаловать на Дикий Запад, странник! {#D4A373}", "[sound] minecraft:entity.horse.breathe ambient");
		assertTrue(Game.steve().getActiveEffectsMap().containsKey(MobEffects.MOVEMENT_SLOWDOWN));
	}
}
