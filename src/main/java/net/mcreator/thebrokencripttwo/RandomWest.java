/*
 * Keeps a madness score from 0 to 100 for each player, held in static maps keyed by the player's
 * UUID string, and drives it from game events. On the server, each player tick advances a
 * per-player counter. Every 100 ticks the score drops by 1. Every 1200 ticks a 1-in-12 roll may
 * fire one random effect, picked from a pool that depends on the score's band, and most effects
 * push the score back up. The client draws the score as a bar in the top-right corner, read from
 * the same static map in its own process. Other classes raise the score through
 * triggerMadnessEvent and test it through isPlayerMad.
 */
package net.mcreator.thebrokencripttwo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Subscribes to the MOD event bus, so the static handlers directly below receive lifecycle events
 * such as common and client setup.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class RandomWest {

    // Хранилище данных для каждого игрока; concurrent, since the client's HUD reads it while the
    // server thread writes it.
    private static final Map<String, Integer> playerMadnessLevel = new ConcurrentHashMap<>();
    /**
     * Wall-clock milliseconds of each player's latest setPlayerMadness call, keyed by UUID string;
     * a plain HashMap, unlike the score map.
     */
    private static final Map<String, Long> lastMadnessUpdate = new HashMap<>();
    /**
     * Ticks counted since the player's last login, keyed by UUID string. Login resets it to 0 and
     * logout removes it; onPlayerTick uses it to time decay and effect rolls.
     */
    private static final Map<String, Integer> tickCounter = new HashMap<>();
    /**
     * One shared generator for every roll in this class: effect chance, band choice, offsets,
     * items and messages.
     */
    private static final Random random = new Random();

    // Константы
    private static final int MAX_MADNESS = 100;
    /**
     * Amount taken off the score at each decay step.
     */
    private static final int MADNESS_DECAY_RATE = 1; // Скорость уменьшения безумия
    /**
     * At 20 ticks per second and a rate of 1, a full score of 100 drains to 0 in 100 × 100 =
     * 10,000 ticks, about 8 minutes 20 seconds.
     */
    private static final int MADNESS_DECAY_TICKS = 100; // Ticks для уменьшения безумия
    /**
     * With the 1-in-12 roll in onPlayerTick, an effect fires about once every 12 minutes on
     * average.
     */
    private static final int EFFECT_CHECK_TICKS = 1200; // 1 минута для эффектов

    /**
     * Common-setup handler on the MOD bus, run once during loading.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new RandomWest();
    }

    /**
     * Client-setup handler, present only on the client distribution; its body is empty.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    // Методы для управления шкалой безумия
    public static int getPlayerMadness(Player player) {
        // A player with no entry reads as 0, so "never set" and "zero" look the same to every
        // caller.
        return playerMadnessLevel.getOrDefault(player.getUUID().toString(), 0);
    }

    /**
     * Clamps before storing. For example, 95 + 12 = 107 is stored as 100, and −3 is stored as 0.
     */
    public static void setPlayerMadness(Player player, int level) {
        level = Math.max(0, Math.min(MAX_MADNESS, level));
        playerMadnessLevel.put(player.getUUID().toString(), level);
        // Records the time even when the clamped value equals the old one.
        lastMadnessUpdate.put(player.getUUID().toString(), System.currentTimeMillis());
    }

    /**
     * Any overflow past the range is absorbed by the clamp in setPlayerMadness. For example, a
     * score of 98 plus 5 ends at 100.
     */
    public static void addMadness(Player player, int amount) {
        int currentLevel = getPlayerMadness(player);
        setPlayerMadness(player, currentLevel + amount);
    }

    // ========== КЛИЕНТСКИЕ СОБЫТИЯ ==========
    @EventBusSubscriber(Dist.CLIENT)
    public static class ClientEvents {
        /**
         * Runs after the game GUI is drawn each frame and overlays the bar, the border and the
         * text.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRenderGui(RenderGuiEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            // No local player exists outside a world, for example on the title screen, so nothing
            // is drawn then.
            if (mc.player == null) return;

            GuiGraphics graphics = event.getGuiGraphics();
            int screenWidth = mc.getWindow().getGuiScaledWidth();
            int barWidth = 120;
            int barHeight = 12;
            // Right-aligns the bar with a 10-pixel margin. For a scaled width of 480, x = 480 −
            // 120 − 10 = 350.
            int x = screenWidth - barWidth - 10;
            int y = 10;

            // Reads the static map of the process the client runs in.
            int madnessLevel = getPlayerMadness(mc.player);

            // Рисуем фон шкалы
            graphics.fill(x, y, x + barWidth, y + barHeight, 0xFFFFFFFF);

            // Рисуем заполненную часть
            int fillWidth = (int)((double)madnessLevel / MAX_MADNESS * (barWidth - 2));
            // fillWidth scales the score to the 118-pixel interior (barWidth − 2). A score of 50
            // gives 0.5 × 118 = 59 pixels, and a score of 0 draws no fill.
            if (fillWidth > 0) {
                // Inset by 1 pixel on every side, so the 10-pixel-tall fill sits inside the
                // border.
                graphics.fill(x + 1, y + 1, x + 1 + fillWidth, y + barHeight - 1, 0xFFFF0000);
            }

            // Границы
            graphics.fill(x, y, x + barWidth, y + 1, 0xFF000000);
            // The four 1-pixel strips (top, bottom, left, right) are drawn after the fill, so they
            // stay on top of it.
            graphics.fill(x, y + barHeight - 1, x + barWidth, y + barHeight, 0xFF000000);
            graphics.fill(x, y, x + 1, y + barHeight, 0xFF000000);
            graphics.fill(x + barWidth - 1, y, x + barWidth, y + barHeight, 0xFF000000);

            // Текст
            String madnessText = "Безумие: " + madnessLevel + "/" + MAX_MADNESS;
            // Places the label 2 pixels below the bar, left-aligned with it.
            graphics.drawString(mc.font, madnessText, x, y + barHeight + 2, 0xFFFFFFFF);
        }
    }

    // ========== СЕРВЕРНЫЕ СОБЫТИЯ ==========
    @EventBusSubscriber
    public static class RandomWestForgeBusEvents {
        /**
         * Server-start handler on the game event bus; its body is empty.
         */
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }

        /**
         * Prepares a joining player's server-side state and greets them.
         */
        @SubscribeEvent
        public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            // Only server-side players are handled here.
            if (event.getEntity() instanceof ServerPlayer) {
                ServerPlayer player = (ServerPlayer) event.getEntity();

                // Инициализируем данные игрока
                if (!playerMadnessLevel.containsKey(player.getUUID().toString())) {
                    // A score left over from an earlier login in this process is kept, because
                    // logout removes only the tick counter.
                    setPlayerMadness(player, 0);
                }

                // Restarts timing at each login: the first decay step comes 100 ticks in and the
                // first effect roll 1200 ticks in.
                tickCounter.put(player.getUUID().toString(), 0);

                // § followed by a character is Minecraft's text formatting code; §6 colours the
                // message gold.
                player.sendSystemMessage(Component.literal("§6Добро пожаловать в мир RandomWest! Шкала безумия активна."));
            }
        }

        @SubscribeEvent
        public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
            if (event.getEntity() instanceof ServerPlayer) {
                ServerPlayer player = (ServerPlayer) event.getEntity();
                String uuid = player.getUUID().toString();

                // Only the tick counter is dropped; the score and its timestamp stay in their
                // maps.
                tickCounter.remove(uuid);
            }
        }

        /**
         * Runs once per player per tick, after the player's own tick logic.
         */
        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            if (!(event.getEntity() instanceof ServerPlayer)) return;

            ServerPlayer player = (ServerPlayer) event.getEntity();
            if (player.level().isClientSide) return;

            String uuid = player.getUUID().toString();

            // Увеличиваем счетчик тиков
            int ticks = tickCounter.getOrDefault(uuid, 0) + 1;
            // The counter is written back every tick, so a player missing from the map (for
            // example after logout) starts again at 1.
            tickCounter.put(uuid, ticks);

            // Постепенное уменьшение безумия
            if (ticks % MADNESS_DECAY_TICKS == 0) {
                int currentMadness = getPlayerMadness(player);
                // Skipped at 0, so the score never goes negative here and its timestamp is left
                // alone.
                if (currentMadness > 0) {
                    setPlayerMadness(player, currentMadness - MADNESS_DECAY_RATE);
                }
            }

            // Проверяем эффекты безумия каждую минуту
            if (ticks % EFFECT_CHECK_TICKS == 0) {
                // nextInt(12) returns 0 to 11, so this holds with probability 1/12, about 8.3%.
                if (random.nextInt(12) == 0) { // 8.3% шанс каждую минуту
                    triggerWildWestEffect(player);
                }
            }
        }

        /**
         * Picks one effect from a roll of 0 to 99 within the score's band. Any exception is
         * swallowed, so a failing effect simply does nothing.
         */
        private static void triggerWildWestEffect(ServerPlayer player) {
            try {
                int madnessLevel = getPlayerMadness(player);
                ServerLevel world = player.serverLevel();

                // Определяем силу эффекта в зависимости от уровня безумия
                int effectChance = random.nextInt(100);

                // Bands are tested from high to low, so each score lands in the first one it
                // meets. A score of 0 matches none and nothing happens. For example, a score of 65
                // with a roll of 50 falls in the 50–79 band, and 45 ≤ 50 < 65 selects jump boost.
                if (madnessLevel >= 80) {
                    // Очень высокий уровень безумия (80-100)
                    if (effectChance < 20) { // 20%
                        // Rolls 0–19. Most effects in this band add further madness, so a high
                        // score tends to stay high.
                        teleportToRandomPlayer(player);
                    } else if (effectChance < 35) { // 15%
                        summonHorseArmy(player, world);
                    } else if (effectChance < 50) { // 15%
                        goldRain(player, world);
                    } else if (effectChance < 65) { // 15%
                        giveWildWestPowers(player);
                    } else if (effectChance < 80) { // 15%
                        fireworkExplosion(player, world);
                    } else { // 20%
                        playGunshots(player, world);
                    }
                } else if (madnessLevel >= 50) {
                    // Высокий уровень безумия (50-79)
                    if (effectChance < 25) { // 25%
                        summonWolfCompanion(player, world);
                    } else if (effectChance < 45) { // 20%
                        // 200 ticks is 10 seconds; amplifier 0 is level I.
                        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200, 0));
                        player.sendSystemMessage(Component.literal("§6Вы стали невидимы как призрак дикого запада!"));
                    } else if (effectChance < 65) { // 20%
                        // Amplifier 2 is Jump Boost III, lasting 400 ticks (20 seconds).
                        player.addEffect(new MobEffectInstance(MobEffects.JUMP, 400, 2));
                        player.sendSystemMessage(Component.literal("§eТеперь вы прыгаете как мустанг!"));
                    } else if (effectChance < 80) { // 15%
                        // 600 ticks, 30 seconds of night vision.
                        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 600, 0));
                        player.sendSystemMessage(Component.literal("§9Глаза орла позволяют видеть в темноте!"));
                    } else { // 20%
                        randomTeleport(player, world);
                    }
                } else if (madnessLevel >= 20) {
                    // Средний уровень безумия (20-49)
                    if (effectChance < 30) { // 30%
                        // Amplifier 1 is Speed II, lasting 15 seconds; Strength II below has the
                        // same length.
                        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 1));
                        player.sendSystemMessage(Component.literal("§eВы быстры как ветер прерий!"));
                    } else if (effectChance < 55) { // 25%
                        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 1));
                        player.sendSystemMessage(Component.literal("§cСила дикого запада течет в ваших венах!"));
                    } else if (effectChance < 75) { // 20%
                        summonHorse(player, world);
                    } else { // 25%
                        giveWildWestItems(player);
                    }
                } else if (madnessLevel > 0) {
                    // Низкий уровень безумия (1-19)
                    if (effectChance < 40) { // 40%
                        playWildWestSounds(player, world);
                    } else if (effectChance < 70) { // 30%
                        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
                        player.sendSystemMessage(Component.literal("§aДух прерий исцеляет вас!"));
                    } else { // 30%
                        sendWildWestMessage(player);
                    }
                }
            } catch (Exception e) {
                // Игнорируем ошибки эффектов
            }
        }

        // ========== МЕТОДЫ ЭФФЕКТОВ ==========

        private static void teleportToRandomPlayer(ServerPlayer player) {
            try {
                // Copies the server's player list so that removing the caller does not touch the
                // live list.
                List<ServerPlayer> players = new ArrayList<>(player.server.getPlayerList().getPlayers());
                players.remove(player);

                // When the caller is the only player online, nothing happens and no madness is
                // added.
                if (!players.isEmpty()) {
                    ServerPlayer target = players.get(random.nextInt(players.size()));
                    Vec3 targetPos = target.position();
                    // Into the target's own level, which may be another dimension.
                    player.teleportTo(target.serverLevel(), targetPos.x, targetPos.y, targetPos.z, player.getYRot(), player.getXRot());
                    player.sendSystemMessage(Component.literal("§5Безумие телепортировало вас к " + target.getName().getString() + "!"));
                    // Madness is added only after a successful teleport.
                    addMadness(player, 5);
                }
            } catch (Exception e) {
                // Игнорируем ошибки телепортации
            }
        }

        private static void summonHorseArmy(ServerPlayer player, ServerLevel world) {
            try {
                for (int i = 0; i < 5; i++) {
                    Horse horse = new Horse(EntityType.HORSE, world);
                    // nextInt(10) − 5 gives offsets from −5 to 4 on X and Z, and Y stays at the
                    // player's block height. Each of the five horses gets its own offset.
                    BlockPos pos = player.blockPosition().offset(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
                    horse.setPos(pos.getX(), pos.getY(), pos.getZ());
                    // Each horse is marked tamed with the player as owner before it is added to
                    // the world.
                    horse.setTamed(true);
                    horse.setOwnerUUID(player.getUUID());
                    world.addFreshEntity(horse);
                }
                player.sendSystemMessage(Component.literal("§6Вы призвали армию диких лошадей!"));
                addMadness(player, 10);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void goldRain(ServerPlayer player, ServerLevel world) {
            try {
                // Spawns 20 stacks of 1 to 3 ingots each, 20 to 60 ingots in all, within ±5 blocks
                // horizontally and 10 blocks above the player.
                for (int i = 0; i < 20; i++) {
                    ItemEntity goldItem = new ItemEntity(world,
                            player.getX() + (random.nextDouble() - 0.5) * 10,
                            player.getY() + 10,
                            player.getZ() + (random.nextDouble() - 0.5) * 10,
                            new ItemStack(Items.GOLD_INGOT, 1 + random.nextInt(3)));
                    world.addFreshEntity(goldItem);
                }
                player.sendSystemMessage(Component.literal("§eС неба падает золото дикого запада!"));
                addMadness(player, 8);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void giveWildWestPowers(ServerPlayer player) {
            try {
                // Amplifier 2 is level III. Resistance, Speed and Jump Boost (level II) each last
                // 400 ticks, 20 seconds.
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 400, 2));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 400, 2));
                player.addEffect(new MobEffectInstance(MobEffects.JUMP, 400, 1));
                player.sendSystemMessage(Component.literal("§cВы обрели силу легендарного ковбоя!"));
                // At +12, this is the largest gain among these effects.
                addMadness(player, 12);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void fireworkExplosion(ServerPlayer player, ServerLevel world) {
            try {
                // Eight rockets are built from a plain firework stack and launched within ±3
                // blocks horizontally, 2 blocks above the player.
                for (int i = 0; i < 8; i++) {
                    ItemStack firework = new ItemStack(Items.FIREWORK_ROCKET);
                    FireworkRocketEntity fireworkEntity = new FireworkRocketEntity(world,
                            player.getX() + (random.nextDouble() - 0.5) * 6,
                            player.getY() + 2,
                            player.getZ() + (random.nextDouble() - 0.5) * 6,
                            firework);
                    world.addFreshEntity(fireworkEntity);
                }
                player.sendSystemMessage(Component.literal("§cВокруг вас взрываются фейерверки дикого запада!"));
                addMadness(player, 7);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void playGunshots(ServerPlayer player, ServerLevel world) {
            try {
                for (int i = 0; i < 5; i++) {
                    // A null player argument sends the sound to everyone nearby, the caller
                    // included. This loop plays the explosion sound five times in the same tick at
                    // volume 0.5, with pitch between 1.5 and 2.0.
                    world.playSound(null, player.getX(), player.getY(), player.getZ(),
                            SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 0.5F,
                            1.5F + random.nextFloat() * 0.5F);
                }
                player.sendSystemMessage(Component.literal("§7Вокруг раздаются выстрелы!"));
                addMadness(player, 3);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void summonWolfCompanion(ServerPlayer player, ServerLevel world) {
            try {
                // One wolf spawns on the player's exact position; tame(player) makes that player
                // its owner.
                Wolf wolf = new Wolf(EntityType.WOLF, world);
                wolf.setPos(player.getX(), player.getY(), player.getZ());
                wolf.tame(player);
                world.addFreshEntity(wolf);
                player.sendSystemMessage(Component.literal("§7Дикий волк стал вашим компаньоном!"));
                addMadness(player, 4);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void randomTeleport(ServerPlayer player, ServerLevel world) {
            try {
                // X and Z each move by up to 50 blocks either way from the current position.
                double x = player.getX() + (random.nextDouble() - 0.5) * 100;
                double z = player.getZ() + (random.nextDouble() - 0.5) * 100;
                // Y is 10 above the surface at the new X and Z, which move up to 50 blocks
                // either way, so the player arrives high above the ground.
                double y = world.getHeight(Heightmap.Types.WORLD_SURFACE, (int) Math.floor(x), (int) Math.floor(z)) + 10;
                // This teleportTo overload keeps the player in their current level.
                player.teleportTo(x, y, z);
                player.sendSystemMessage(Component.literal("§5Ветер прерий унес вас в неизвестность!"));
                addMadness(player, 6);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void summonHorse(ServerPlayer player, ServerLevel world) {
            try {
                // A single tamed, owned horse spawns on the player's own position, worth +3
                // madness against +10 for the five-horse army.
                Horse horse = new Horse(EntityType.HORSE, world);
                horse.setPos(player.getX(), player.getY(), player.getZ());
                horse.setTamed(true);
                horse.setOwnerUUID(player.getUUID());
                world.addFreshEntity(horse);
                player.sendSystemMessage(Component.literal("§6Дикая лошадь явилась на ваш зов!"));
                addMadness(player, 3);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void giveWildWestItems(ServerPlayer player) {
            try {
                // Seven choices, each picked with probability 1/7.
                ItemStack[] wildWestItems = {
                        new ItemStack(Items.LEATHER_BOOTS),
                        new ItemStack(Items.LEATHER_CHESTPLATE),
                        new ItemStack(Items.BOW),
                        new ItemStack(Items.ARROW, 16),
                        new ItemStack(Items.COOKED_BEEF, 5),
                        new ItemStack(Items.SADDLE),
                        new ItemStack(Items.NAME_TAG)
                };

                ItemStack randomItem = wildWestItems[random.nextInt(wildWestItems.length)];
                // A copy is added, so the array's stack stays intact for the name shown below. The
                // message and madness still apply even if the inventory cannot take the item.
                player.getInventory().add(randomItem.copy());
                player.sendSystemMessage(Component.literal("§eВы нашли предмет дикого запада: " + randomItem.getHoverName().getString()));
                addMadness(player, 2);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void playWildWestSounds(ServerPlayer player, ServerLevel world) {
            try {
                // One gallop sound at normal volume and pitch, heard by everyone nearby.
                world.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.HORSE_GALLOP, SoundSource.PLAYERS, 1.0F, 1.0F);
                player.sendSystemMessage(Component.literal("§7Слышен топот копыт вдалеке..."));
                addMadness(player, 1);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }

        private static void sendWildWestMessage(ServerPlayer player) {
            try {
                // Seven flavour lines, each picked with probability 1/7, each adding 1 madness.
                String[] messages = {
                        "§7Ветер прерий шепчет ваше имя...",
                        "§eВдалеке виднеется силуэт ковбоя...",
                        "§6Солнце садится за горизонт дикого запада...",
                        "§cВ воздухе пахнет порохом и приключениями...",
                        "§9Койоты воют под звездным небом...",
                        "§aКактусы качаются на ветру...",
                        "§5Призраки старых дуэлянтов бродят поблизости..."
                };

                String message = messages[random.nextInt(messages.length)];
                player.sendSystemMessage(Component.literal(message));
                addMadness(player, 1);
            } catch (Exception e) {
                // Игнорируем ошибки
            }
        }
    }

    // Вспомогательные методы для других классов

    /**
     * Добавляет безумие игроку и сообщает ему об этом
     */
    public static void triggerMadnessEvent(Player player, int madnessIncrease) {
        // Clamped as in addMadness, but the message below reports the requested amount. At 98, an
        // increase of 5 reports "+5" while the score becomes 100.
        addMadness(player, madnessIncrease);

        // Only server-side players get the chat message; for any other Player the score still
        // changes silently.
        if (player instanceof ServerPlayer) {
            player.sendSystemMessage(Component.literal("§cБезумие дикого запада нарастает! (+" + madnessIncrease + ")"));
        }
    }

    /**
     * Проверяет, достиг ли игрок определенного уровня безумия
     */
    public static boolean isPlayerMad(Player player, int threshold) {
        // Unknown players count as 0, so a threshold of 0 or less is always met. Any threshold
        // above 100 is never met, because scores are clamped to 100.
        return getPlayerMadness(player) >= threshold;
    }
}
