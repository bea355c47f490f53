/*
 * Keeps one server-wide chaos level from 0 to 12 and uses it to drive random desert-themed events
 * for players in the overworld. On each server tick the level may rise and one of six events may
 * fire on a random non-creative player, and a higher level makes these events more frequent and
 * stronger. Every 200 ticks, while the level is above zero, the ground around each overworld
 * player is turned into red sand over orange terracotta. Chat keywords, logins and the ball
 * command also change the level, and the client HUD shows its value. All state lives in static
 * fields shared by every handler.
 */
package net.mcreator.thebrokenscripttwo;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "the_broken_cript_two", bus = EventBusSubscriber.Bus.GAME)
public class WildWestChaosLevel {

	/**
	 * Every writer clamps this field to the range 0..MAX_CHAOS_LEVEL, either with Math.min or
	 * through the command's argument bounds.
	 */
	private static int wildWestChaosLevel = 0;
	private static final int MAX_CHAOS_LEVEL = 12;
	private static final Random RANDOM = new Random();
	/**
	 * Counts server ticks for the 200-tick terrain pass; unlike the level, it is not reset when a
	 * server starts.
	 */
	private static long tickCounter = 0;

	@SubscribeEvent
	public static void serverLoad(ServerStartingEvent event) {
		// Each server start resets the level, because the static value would otherwise carry over
		// from an earlier world in the same process.
		wildWestChaosLevel = 0;
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		ServerLevel world = event.getServer().getLevel(Level.OVERWORLD);
		if (world == null)
			return;

		// On average the level rises by one every 30 ticks, so it can reach the cap in about 360
		// ticks.
		if (RANDOM.nextInt(30) == 0) {
			wildWestChaosLevel = Math.min(wildWestChaosLevel + 1, MAX_CHAOS_LEVEL);
		}

		// The denominator is always at least 1, so nextInt gets a positive bound. At level 0 an
		// event fires with a 1-in-1200 chance per tick, and at level 12 with a 1-in-92 chance
		// (1200 / 13).
		int eventChance = 1200 / (wildWestChaosLevel + 1);
		if (RANDOM.nextInt(eventChance) == 0) {
			List<ServerPlayer> players = world.players();
			if (!players.isEmpty()) {
				ServerPlayer player = players.get(RANDOM.nextInt(players.size()));
				if (player != null && !player.isCreative()) {
					triggerWildWestEvent(world, player);
				}
			}
		}

		// Периодически красим мир вокруг игроков в оранжевый пустынный стиль
		tickCounter++;
		if (tickCounter % 200 == 0 && wildWestChaosLevel > 0) {
			List<ServerPlayer> players = world.players();
			for (ServerPlayer p : players) {
				// The radius grows with the level, for example level 5 gives 13 blocks.
				applyOrangeDesertAroundPlayer(world, p, Math.min(8 + wildWestChaosLevel, 24));
			}
		}
	}

	private static void triggerWildWestEvent(ServerLevel world, ServerPlayer player) {
		int eventType = RANDOM.nextInt(6);
		double x = player.getX();
		double y = player.getY();
		double z = player.getZ();
		// At level 8 this gives 80, so a dust storm there lasts 160 ticks.
		int intensity = wildWestChaosLevel * 10;

		switch (eventType) {
			case 0 -> {
				// Сухой ветер
				for (int i = 0; i < wildWestChaosLevel / 3 + 1; i++) {
					spawnTumbleweed(world, x, y, z);
				}
				player.sendSystemMessage(Component.literal("Ветер гонит перекати-поле...")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0xD4A373))));
			}
			case 1 -> {
				// Шум пустыни или отдаленная музыка
				world.playSound(null, x, y, z, SoundEvents.AMBIENT_CAVE, SoundSource.AMBIENT, 0.7F + wildWestChaosLevel * 0.05F, 0.9F);
				player.sendSystemMessage(Component.literal("Где-то играет одинокая гармоника...")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0x6B7280))));
			}
			case 2 -> {
				// Пыльная буря
				player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80 + intensity, 1 + wildWestChaosLevel / 4));
				world.playSound(null, x, y, z, SoundEvents.WEATHER_RAIN, SoundSource.WEATHER, 1.0F, 1.0F);
				player.sendSystemMessage(Component.literal(
								"Песчаная буря надвигается!")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0xF4A261))));
			}
			case 3 -> {
				// Дуэль
				player.sendSystemMessage(Component.literal("Таинственный стрелок вызывает тебя на дуэль!")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0xB91C1C))));
				world.playSound(null, x, y, z, SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 0.8F, 1.0F);
				spawnDuelItem(world, x, y, z);
			}
			case 4 -> {
				// Кактусные ловушки
				for (int i = 0; i < wildWestChaosLevel / 4 + 1; i++) {
					spawnCactusTrap(world, player);
				}
				player.sendSystemMessage(Component.literal("Осторожно, кактус под ногами!")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0x16A34A))));
			}
			case 5 -> {
				// Призрачный всадник
				world.playSound(null, x, y, z, SoundEvents.HORSE_GALLOP, SoundSource.AMBIENT, 1.0F + wildWestChaosLevel * 0.1F, 0.8F);
				player.sendSystemMessage(Component.literal("Слышен топот призрачной лошади...")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0x4B5EAA))));
			}
		}
	}

	private static void spawnTumbleweed(ServerLevel world, double x, double y, double z) {
		ItemStack stack = new ItemStack(Items.DEAD_BUSH);
		// The item drops within 5 blocks of the player on x and z, in [-5, 5), at the player's own
		// height.
		ItemEntity tumbleweed = new ItemEntity(world,
				x + RANDOM.nextDouble() * 10 - 5,
				y,
				z + RANDOM.nextDouble() * 10 - 5,
				stack
		);
		// The small random horizontal push, under 0.1 on each axis, makes the item drift.
		tumbleweed.setDeltaMovement(new Vec3(RANDOM.nextDouble() * 0.2 - 0.1, 0, RANDOM.nextDouble() * 0.2 - 0.1));
		world.addFreshEntity(tumbleweed);
	}

	private static void spawnDuelItem(ServerLevel world, double x, double y, double z) {
		ItemStack stack = new ItemStack(Items.IRON_HOE);
		ItemEntity revolver = new ItemEntity(world,
				x + RANDOM.nextDouble() * 5 - 2.5, y, z + RANDOM.nextDouble() * 5 - 2.5, stack);
		world.addFreshEntity(revolver);
	}

	private static void spawnCactusTrap(ServerLevel world, ServerPlayer player) {
		// Picks a square in the 3×3 area centred on the player, which includes the block the
		// player stands in.
		BlockPos pos = player.blockPosition().offset(RANDOM.nextInt(3) - 1, 0, RANDOM.nextInt(3) - 1);
		BlockPos below = pos.below();
		// A cactus is placed only where the spot is empty; the block below it is turned into sand
		// unless it is already sand or red sand, so the cactus has ground it accepts. Flag 3 makes
		// the block update and sends the change to clients.
		if (world.getBlockState(pos).isAir()) {
			if (!world.getBlockState(below).is(Blocks.SAND) && !world.getBlockState(below).is(Blocks.RED_SAND)) {
				world.setBlock(below, Blocks.SAND.defaultBlockState(), 3);
			}
			world.setBlock(pos, Blocks.CACTUS.defaultBlockState(), 3);
			world.playSound(null, pos, SoundEvents.SAND_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
		}
	}

	@SubscribeEvent
	public static void onChat(ServerChatEvent event) {
		// The message is lowercased, so the keywords match in any case.
		String message = event.getMessage().getString().toLowerCase();
		ServerPlayer player = event.getPlayer();

		// Only one chat message in three gets a reaction. Only the first keyword found counts,
		// checked in the order west, duel, dust.
		if (RANDOM.nextInt(3) == 0) {
			// The cast holds because ServerChatEvent is posted on the server, where the player's
			// level is a ServerLevel.
			ServerLevel world = (ServerLevel) player.level();
			if (message.contains("west")) {
				player.sendSystemMessage(Component.literal("Дикий Запад зовёт тебя!")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0xB91C1C))));
				world.playSound(null, player.getX(), player.getY(), player.getZ(),
						SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 1.0F, 0.8F);
				// This is the only trigger that raises the level by two; like the others, it stops
				// at the cap.
				wildWestChaosLevel = Math.min(wildWestChaosLevel + 2, MAX_CHAOS_LEVEL);
			} else if (message.contains("duel")) {
				player.sendSystemMessage(Component.literal("Ты вызвал стрелка! Готовься к дуэли!")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0xDC2626))));
				spawnDuelItem(world, player.getX(), player.getY(), player.getZ());
			} else if (message.contains("dust")) {
				player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60 + wildWestChaosLevel * 10, 1));
				player.sendSystemMessage(Component.literal("Пыль в глаза!")
						.withStyle(style -> style.withColor(TextColor.fromRgb(0xF4A261))));
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
		ServerPlayer player = (ServerPlayer) event.getEntity();
		// One login in eight triggers the welcome. The slowness lasts 100 ticks plus 20 per chaos
		// level, for example 340 ticks at level 12.
		if (RANDOM.nextInt(8) == 0) {
			player.sendSystemMessage(Component.literal("Добро пожаловать на Дикий Запад, странник!")
					.withStyle(style -> style.withColor(TextColor.fromRgb(0xD4A373))));
			player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100 + wildWestChaosLevel * 20, 1));
			player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
					SoundEvents.HORSE_BREATHE, SoundSource.AMBIENT, 1.0F, 1.0F);
			wildWestChaosLevel = Math.min(wildWestChaosLevel + 1, MAX_CHAOS_LEVEL);
		}
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Registers ball <level>, which only sources with permission level 2 or higher may run.
		event.getDispatcher().register(
				Commands.literal("ball")
						.requires(source -> source.hasPermission(2))
						.then(
								Commands.argument("level", IntegerArgumentType.integer(0, MAX_CHAOS_LEVEL))
										.executes(ctx -> {
											int newLevel = IntegerArgumentType.getInteger(ctx, "level");
											wildWestChaosLevel = newLevel;
											ctx.getSource().sendSuccess(() -> Component.literal("Wild West Level set to " + newLevel + "/" + MAX_CHAOS_LEVEL), true);
											// Returning 1 reports one successful run to the
											// dispatcher.
											return 1;
										})
						)
		);
	}

	private static void applyOrangeDesertAroundPlayer(ServerLevel world, ServerPlayer player, int radius) {
		int px = player.getBlockX();
		int pz = player.getBlockZ();
		int r2 = radius * radius;
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				int x = px + dx;
				int z = pz + dz;
				// Only columns inside a disc of the given radius are changed; the square's corners
				// are skipped.
				if (dx * dx + dz * dz <= r2) {
					// The WORLD_SURFACE heightmap gives the first free Y above a column, so
					// subtracting one gives the topmost non-air block; columns whose result is
					// below zero are skipped.
					int topY = world.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) - 1;
					if (topY < 0) continue;
					BlockPos top = new BlockPos(x, topY, z);
					// Преобразуем траву/почву в песок и терракоту
					if (world.getBlockState(top).is(Blocks.GRASS_BLOCK) || world.getBlockState(top).is(Blocks.DIRT) || world.getBlockState(top).is(Blocks.COARSE_DIRT) || world.getBlockState(top).is(Blocks.PODZOL) || world.getBlockState(top).is(Blocks.STONE)) {
						if (!world.getBlockState(top).is(Blocks.RED_SAND)) {
							world.setBlock(top, Blocks.RED_SAND.defaultBlockState(), 3);
						}
						BlockPos below = top.below();
						if (!world.getBlockState(below).is(Blocks.ORANGE_TERRACOTTA)) {
							world.setBlock(below, Blocks.ORANGE_TERRACOTTA.defaultBlockState(), 3);
						}
					}
					// Убираем растительность сверху
					BlockPos above = top.above();
					// Flowers and grass above the top block are cleared whether or not the top
					// block itself was converted.
					if (world.getBlockState(above).is(Blocks.SHORT_GRASS) || world.getBlockState(above).is(Blocks.TALL_GRASS) || world.getBlockState(above).is(Blocks.POPPY) || world.getBlockState(above).is(Blocks.DANDELION)) {
						world.setBlock(above, Blocks.AIR.defaultBlockState(), 3);
					}
				}
			}
		}
	}

	// Рендер уровня хаоса на экране (в правом верхнем углу)
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Post event) {
		// Returns early unless the game runs as a client, which keeps a server process from
		// reaching the Minecraft client calls below.
		if (!net.neoforged.fml.loading.FMLLoader.getDist().isClient())
			return;
		Minecraft minecraft = Minecraft.getInstance();
		GuiGraphics guiGraphics = event.getGuiGraphics();
		String text = "Wild West Level: " + wildWestChaosLevel + "/" + MAX_CHAOS_LEVEL;
		int textWidth = minecraft.font.width(text);
		// Right-aligns the text so it ends 2 pixels from the right edge of the scaled screen.
		int x = minecraft.getWindow().getGuiScaledWidth() - textWidth - 2;
		int y = 2;
		guiGraphics.drawString(minecraft.font, text, x, y, 0xFFFFFF, true);
	}
}
