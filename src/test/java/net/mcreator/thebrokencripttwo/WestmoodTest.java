/*
 * Checks Westmood's cowboy gear through the Game harness. A leather helmet and boots are equipped,
 * blocks are broken and a horse is clicked, then the printed effects, messages, sounds and drops
 * are read. Random outcomes go through Game.until with a try limit.
 */
package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.has;
import static net.mcreator.thebrokencripttwo.Game.run;
import static net.mcreator.thebrokencripttwo.Game.steve;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;

/** J17: the cowboy gear of Westmood. */
class WestmoodTest {
	@Test
	void hatAndBootsTogetherGiveSpeedAndJumpEveryTick() {
		has(Game.started, "[Steve] 🤠 Добро пожаловать, ковбой! Надень кожаную шляпу и сапоги для бонусов!");
		// The effects last 20 ticks and are reapplied each tick while both pieces are worn.
		has(run("equip head leather_helmet", "equip feet leather_boots", "tick"), "[effect] Steve: speed 1 for 20 ticks", "[effect] Steve: jump_boost 1 for 20 ticks");
		assertTrue(Westmood.isCowboy(steve()));
		// 40 ticks outlast the 20-tick jump boost, so it has run out once the boots are gone.
		run("equip feet air", "tick 40");
		assertFalse(steve().getActiveEffectsMap().containsKey(MobEffects.JUMP));
	}

	@Test
	void oneGearPieceMakesSandCactusAndHayTalkWhenBroken() {
		run("equip head air", "equip feet leather_boots");
		has(Game.until("[Steve] 🌟 Ковбой нашел золото в песке!", 100, "setblock 2 63 2 sand", "break 2 63 2"), "[sound] minecraft:block.sand.break blocks", "minecraft:gold_nugget x1");
		has(run("setblock 2 63 2 cactus", "break 2 63 2"), "[Steve] 🌵 Опытный ковбой знает как обращаться с кактусами!");
		has(run("setblock 2 63 2 hay_block", "break 2 63 2"), "[Steve] 🐎 Лошади будут благодарны за это сено!");
		run("equip feet air");
		assertFalse(Westmood.isCowboy(steve()));
		// With no gear piece, breaking sand no longer plays a sound.
		assertFalse(run("setblock 2 63 2 sand", "break 2 63 2").contains("[sound]"));
	}

	@Test
	void withTheHatAClickTamesAWildHorseOneTimeInThreeAndSpeedsUpTheOwnedHorse() {
		Horse horse = new Horse(EntityType.HORSE, Game.console.server().overworld());
		horse.setPos(4, 64, 4);
		Game.console.server().overworld().addFreshEntity(horse);
		run("equip head leather_helmet");
		// Taming succeeds one time in three, so the click is tried up to 60 times.
		has(Game.until("[Steve] 🐎 Настоящий ковбой знает как приручить дикую лошадь!", 60, "interact " + horse.getId()), "[effect] horse: speed 2 for 200 ticks");
		assertTrue(steve().getUUID().equals(horse.getOwnerUUID()));
		// The sound is placed at the block's corner coordinates, 1.0, 2.0, 3.0, not its centre.
		has(Game.call(() -> Westmood.playCowboySound(steve().level(), new BlockPos(1, 2, 3))), "[sound] minecraft:block.note_block.guitar blocks at (1.0, 2.0, 3.0)");
	}
}
