/*
 * Runs a per-player horror event: a server player is moved into a generated underground lobby,
 * asked a yes/no question in chat, and must walk to the correct one of four doors to be sent back.
 * It is triggered either by a random roll every 216 000 game ticks or by typing "here i am". The
 * tick, chat, login and click handlers in the nested class share four static maps keyed by player
 * UUID, all held in memory. A player's run follows this order: teleportToBasement builds the rooms
 * and stores a BasementData, handleBasementLogic asks the question on the next tick, the chat
 * handler records the answer, and the door checks end the run by removing the player's entries.
 */
package net.mcreator.thebrokencripttwo;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Subscribed on the mod bus so that common setup can create an instance, whose constructor
 * registers the gameplay handlers on the game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class Basement {
    /**
     * An entry exists only while a run is active; it is removed on death by timeout or a "no"
     * answer, on either door outcome, and never on logout.
     */
    private static final Map<UUID, BasementData> playerData = new HashMap<>();
    private static final Map<UUID, Long> lastTeleportTime = new HashMap<>(); // UUID -> момент последнего телепорта
    private static final Map<UUID, BlockPos> playerHomePos = new HashMap<>(); // UUID -> возвращение точки
    /**
     * The value counts down by one per server tick from 600, and the player is killed when it
     * reaches 0.
     */
    private static final Map<UUID, Integer> waitingForAnswer = new HashMap<>(); // UUID -> таймер на ответ
    private static final Random random = new Random();
    /**
     * 72000 ticks is one hour at the standard 20 ticks per second, so the product is three hours.
     */
    private static final long THREE_HOURS_TICKS = 72000 * 3; // 216 000 тиков

    /**
     * Registering the nested handler class here means the tick, chat, login and click handlers
     * start receiving events only after common setup has run.
     */
    public Basement() {
        // Регистрация событий
        NeoForge.EVENT_BUS.register(BasementForgeBusEvents.class);
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new Basement();
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    @EventBusSubscriber
    private static class BasementForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }

        /**
         * Called after every player tick; handles the trigger roll, the answer countdown and the
         * door checks, in that order.
         */
        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            // The event also fires for client-side players, and every step below needs server
            // state and server-only calls.
            if (!(event.getEntity() instanceof ServerPlayer)) return;

            ServerPlayer player = (ServerPlayer) event.getEntity();
            UUID playerId = player.getUUID();
            Level level = player.level();

            // Инициализация времени последнего телепорта
            if (!lastTeleportTime.containsKey(playerId)) {
                // The first tick seen for a player starts their three-hour window from the current
                // game time, unless the login handler already did so.
                lastTeleportTime.put(playerId, level.getGameTime());
            }

            long currentTime = level.getGameTime();
            long lastTime = lastTeleportTime.get(playerId);

            // Проверка: прошло ли 216 000 тиков с последней проверки
            if (currentTime - lastTime >= THREE_HOURS_TICKS) {
                // The window restarts whether or not the coin flip teleports, so a failed roll or
                // an active run waits another full 216 000 ticks before the next chance.
                if (random.nextBoolean() && !playerData.containsKey(playerId)) { // 50% шанс телепортации, если игрок ещё не в подвале
                    teleportToBasement(player);
                    lastTeleportTime.put(playerId, currentTime);
                } else {
                    lastTeleportTime.put(playerId, currentTime);
                }
            }

            // Обработка таймера ответа на вопрос
            if (waitingForAnswer.containsKey(playerId)) {
                int timer = waitingForAnswer.get(playerId);
                // The countdown shows 10, then 9 down to 1 on the following ticks, so the visible
                // count covers only the last ten ticks of the 600.
                if (timer >= 0) {
                    if (timer == 10) {
                        player.sendSystemMessage(Component.literal("§4§lTime's up in: 10"));
                    } else if (timer <= 10 && timer > 0) {
                        player.sendSystemMessage(Component.literal("§4§l" + timer));
                    } else if (timer == 0) {
                        // Float.MAX_VALUE of magic damage is enough to kill; returning here skips
                        // the basement logic, which would otherwise read the removed data.
                        player.hurt(player.damageSources().magic(), Float.MAX_VALUE); // Смерть
                        waitingForAnswer.remove(playerId);
                        playerData.remove(playerId);
                        return;
                    }
                    // The decrement runs after the message, so a timer stored as 600 reaches 0,
                    // and the kill, on the 601st tick it is seen.
                    waitingForAnswer.put(playerId, timer - 1);
                }
            }

            // Проверка процесса в подвале
            BasementData data = playerData.get(playerId);
            // A missing entry means no active run, so no question or door check happens.
            if (data != null && data.inBasement) {
                handleBasementLogic(player, data);
            }
        }

        /**
         * Reads every chat line, both to start a run and to capture the answer, and cancels the
         * lines it consumes.
         */
        @SubscribeEvent
        public static void onPlayerChat(ServerChatEvent event) {
            ServerPlayer player = event.getPlayer();
            UUID playerId = player.getUUID();
            // Lowercasing and trimming let "  Here I Am " match "here i am" and "YES" match "yes".
            String message = event.getMessage().getString().toLowerCase().trim();

            // Активация через "here I am"
            if (message.equals("here i am") && !playerData.containsKey(playerId)) {
                // Resetting the teleport time here also restarts the random three-hour window for
                // this player.
                teleportToBasement(player);
                lastTeleportTime.put(playerId, player.level().getGameTime());
                event.setCanceled(true); // Отменяем сообщение в чате
                return;
            }

            // Обработка ответа на вопрос "Are you scared?"
            if (waitingForAnswer.containsKey(playerId)) {
                // While an answer is pending every chat line is hidden, including ones other than
                // yes or no; such lines leave the timer running.
                event.setCanceled(true); // Отменяем сообщение в общий чат
                if (message.equals("no")) {
                    player.hurt(player.damageSources().magic(), Float.MAX_VALUE); // Смерть
                    waitingForAnswer.remove(playerId);
                    playerData.remove(playerId);
                } else if (message.equals("yes")) {
                    // "yes" stops the countdown and sets answeredYes, which is what later allows
                    // the move to stage 2.
                    player.sendSystemMessage(Component.literal("§7You received a torch..."));
                    player.getInventory().add(new ItemStack(Items.TORCH, 1));
                    waitingForAnswer.remove(playerId);
                    BasementData data = playerData.get(playerId);
                    if (data != null) {
                        data.answeredYes = true;
                    }
                }
            }
        }

        /**
         * Starts the three-hour window at login so it counts from when the player joined.
         */
        @SubscribeEvent
        public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof ServerPlayer) {
                ServerPlayer player = (ServerPlayer) event.getEntity();
                UUID playerId = player.getUUID();
                if (!lastTeleportTime.containsKey(playerId)) {
                    lastTeleportTime.put(playerId, player.level().getGameTime());
                }
            }
        }

        /**
         * Cancels every block right-click during a run, so the doors cannot be opened; a door is
         * chosen only by standing next to it.
         */
        @SubscribeEvent
        public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
            // Реальная проверка дверей выполняется в handleBasementLogic
            UUID playerId = event.getEntity().getUUID();
            if (playerData.containsKey(playerId) && playerData.get(playerId).inBasement) {
                event.setCanceled(true); // Блокируем взаимодействие с блоками в подвале
            }
        }
    }

    // Данные игрока, находящегося в подвале
    private static class BasementData {
        /**
         * Set true when the run is created and never cleared; the whole object is dropped from
         * playerData instead.
         */
        boolean inBasement = false;
        BlockPos basementPos;
        /**
         * Changes from 1 to 2 only in handleBasementLogic.
         */
        int stage = 1; // 1: первый вход, 2: подвал с дверями
        boolean askedQuestion = false;
        boolean answeredYes = false;
    }

    /**
     * Saves the return point, builds the rooms, moves the player in, then stores the run data that
     * the tick handler acts on.
     */
    private static void teleportToBasement(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        UUID playerId = player.getUUID();
        // A block position, so the return teleport lands on that block's integer corner.
        playerHomePos.put(playerId, player.blockPosition()); // Сохраняем текущую точку

        // Генерация подвала
        int x = player.getBlockX() + random.nextInt(2000) - 1000;
        // nextInt(2000) - 1000 gives an offset from -1000 to 999, so a player at x = 100 whose
        // roll is 1500 gets x = 600.
        int z = player.getBlockZ() + random.nextInt(2000) - 1000;
        int y = -50 + random.nextInt(10); // Глубина в диапазоне -50 до -41

        BlockPos basementPos = new BlockPos(x, y, z);
        // The lobby is built before the teleport so the player arrives inside finished blocks.
        generateFirstBasement(serverLevel, basementPos);

        // Телепортация игрока в центр лобби
        player.teleportTo(serverLevel, x + 5, y + 1, z + 5, player.getYRot(), player.getXRot());
        // Darkness lasts 200 ticks and blindness 60 ticks, both with no particles and no icon.
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 0, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));
        serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.AMBIENT_CAVE, SoundSource.AMBIENT, 1.0f, 0.5f);

        // askedQuestion starts false, so the next tick asks the question.
        BasementData data = new BasementData();
        data.inBasement = true;
        data.basementPos = basementPos;
        data.stage = 1;
        playerData.put(playerId, data);

        player.sendSystemMessage(Component.literal("§4§lYou have been teleported to a mysterious place..."));
    }

    /**
     * Builds a 10 by 10 by 4 lobby at pos, then the hall 10 blocks below, then a ladder shaft
     * joining them.
     */
    private static void generateFirstBasement(ServerLevel level, BlockPos pos) {
        // Лобби: 10x10x4 из каменных кирпичей, воздух внутри
        for (int x = 0; x < 10; x++) {
            for (int z = 0; z < 10; z++) {
                for (int y = 0; y < 4; y++) {
                    BlockPos currentPos = pos.offset(x, y, z);
                    // Layers 0 and 3 are floor and ceiling and the outer ring is wall, which
                    // leaves an 8 by 8 by 2 air space; (5, 1, 5) from teleportToBasement is inside
                    // it.
                    if (y == 0 || y == 3) {
                        level.setBlock(currentPos, Blocks.STONE_BRICKS.defaultBlockState(), 3);
                    } else if (x == 0 || x == 9 || z == 0 || z == 9) {
                        level.setBlock(currentPos, Blocks.STONE_BRICKS.defaultBlockState(), 3);
                    } else {
                        level.setBlock(currentPos, Blocks.AIR.defaultBlockState(), 3);
                    }
                }
            }
        }

        // Факелы
        level.setBlock(pos.offset(2, 2, 2), Blocks.TORCH.defaultBlockState(), 3);
        level.setBlock(pos.offset(7, 2, 7), Blocks.TORCH.defaultBlockState(), 3);

        // Центральный подвал
        generateMainBasement(level, pos.offset(0, -10, 0));

        // Лестница вниз из центра лобби
        for (int i = 0; i < 10; i++) {
            // This runs after the lobby loop, so at i = 0 it overwrites the floor brick at (5, 0,
            // 5); and after the hall, so the shaft cuts through the hall's ceiling at i = 6.
            level.setBlock(pos.offset(5, -i, 5), Blocks.LADDER.defaultBlockState(), 3);
            // Clearing the column next to the ladder gives the ladder a free side and room to
            // climb past.
            level.setBlock(pos.offset(5, -i, 4), Blocks.AIR.defaultBlockState(), 3);
        }
    }

    /**
     * Builds a 20 by 20 by 5 blackstone hall centred on pos, spanning -10 to 9 on x and z, and
     * cuts a door into the middle of each wall.
     */
    private static void generateMainBasement(ServerLevel level, BlockPos pos) {
        // Размеры подвала: 20x20x5
        for (int x = -10; x < 10; x++) {
            for (int z = -10; z < 10; z++) {
                for (int y = 0; y < 5; y++) {
                    BlockPos currentPos = pos.offset(x, y, z);
                    // Layers 0 and 4 are floor and ceiling, so the hall's air runs from 9 to 7
                    // blocks below the lobby floor.
                    if (y == 0 || y == 4) {
                        level.setBlock(currentPos, Blocks.BLACKSTONE.defaultBlockState(), 3);
                    } else if (x == -10 || x == 9 || z == -10 || z == 9) {
                        level.setBlock(currentPos, Blocks.BLACKSTONE.defaultBlockState(), 3);
                    } else {
                        level.setBlock(currentPos, Blocks.AIR.defaultBlockState(), 3);
                    }
                }
            }
        }

        // Генерация 4 дверей
        createDoor(level, pos.offset(0, 1, -10), 1); // Дверь 1 (ложная)
        createDoor(level, pos.offset(0, 1, 9), 2);  // Дверь 2 (ложная)
        createDoor(level, pos.offset(-10, 1, 0), 3); // Дверь 3 (ложная)
        createDoor(level, pos.offset(9, 1, 0), 4);  // Дверь 4 (правильная)
    }

    /**
     * Places a two-block door at pos and pos.above, replacing the wall blocks there.
     */
    private static void createDoor(ServerLevel level, BlockPos pos, int doorNumber) {
        level.setBlock(pos, Blocks.DARK_OAK_DOOR.defaultBlockState(), 3);
        // The upper half is set explicitly because the default state of a door block is its lower
        // half.
        level.setBlock(pos.above(), Blocks.DARK_OAK_DOOR.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        // Логика выбора двери реализована через BlockPos в обработчике
    }

    /**
     * Runs every tick during a run; it asks the question once, moves to stage 2 after a yes and a
     * descent, and then checks the player's distance to each door.
     */
    private static void handleBasementLogic(ServerPlayer player, BasementData data) {
        BlockPos playerPos = player.blockPosition();

        // Этап 1: Лобби
        if (data.stage == 1 && !data.askedQuestion) {
            player.sendSystemMessage(Component.literal("§4§lAre you scared?"));
            player.sendSystemMessage(Component.literal("§7Type 'yes' or 'no' in chat..."));
            // askedQuestion keeps this from resetting the 600-tick timer on later ticks.
            waitingForAnswer.put(player.getUUID(), 600); // 30 секунд (600 тиков)
            data.askedQuestion = true;
        }

        // Переход на этап 2 (спуск по лестнице)
        if (data.answeredYes && playerPos.getY() <= data.basementPos.getY() - 8) {
            // The threshold is 8 below the lobby floor, so only the hall's air layers qualify;
            // with the lobby floor at -45, standing on the hall floor at -55 puts the player at
            // -54, which is at most -53.
            data.stage = 2;
        }

        // Этап 2: Подвал с дверями
        if (data.stage == 2) {
            // The same offset used to build the hall, so the door positions below match
            // createDoor's.
            BlockPos basementCenter = data.basementPos.offset(0, -10, 0);
            // closerThan with 2.0 is a strict distance check on block positions, so standing on
            // the block beside the door's lower half (distance 1) triggers it.
            if (playerPos.closerThan(basementCenter.offset(9, 1, 0), 2.0)) { // Дверь 4 (правильная)
                // Телепорт домой
                correctDoorChosen(player);
            } else if (playerPos.closerThan(basementCenter.offset(0, 1, -10), 2.0) ||
                    playerPos.closerThan(basementCenter.offset(0, 1, 9), 2.0) ||
                    playerPos.closerThan(basementCenter.offset(-10, 1, 0), 2.0)) {
                // Выбрана одна из ложных дверей
                wrongDoorChosen(player);
            }
        }
    }

    /**
     * Sends the player back, awards the advancement and ends the run; without a saved home
     * position the run still ends, but the player stays in place.
     */
    private static void correctDoorChosen(ServerPlayer player) {
        UUID playerId = player.getUUID();
        BlockPos homePos = playerHomePos.get(playerId);
        if (homePos != null && player.level() instanceof ServerLevel serverLevel) {
            player.teleportTo(serverLevel, homePos.getX(), homePos.getY(), homePos.getZ(), player.getYRot(), player.getXRot());
        }
        // Awards every remaining criterion of the root story advancement.
        grantAchievement(player, ResourceLocation.fromNamespaceAndPath("minecraft", "story/root"));
        // Removing the data stops handleBasementLogic from firing this door again on the next
        // tick.
        playerData.remove(playerId);
        playerHomePos.remove(playerId);
    }

    /**
     * Plays the sounds, applies blindness and darkness for 100 ticks and schedules the kill 100
     * ticks later.
     */
    private static void wrongDoorChosen(ServerPlayer player) {
        UUID playerId = player.getUUID();
        if (player.level() instanceof ServerLevel serverLevel) {
            // Воспроизведение звуков
            for (int i = 0; i < 5; i++) {
                // All five sounds are played in the same tick at the same spot, so they overlap
                // rather than play in sequence.
                serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 2.0f, 0.5f);
            }
        }
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0, false, false));
        player.sendSystemMessage(Component.literal("§4§lWRONG CHOICE..."));

        // Задержка 5 секунд (100 тиков) перед смертью, сервер тем временем работает дальше
        TheBrokenCriptTwoMod.queueServerWork(100, () -> {
            player.hurt(player.damageSources().magic(), Float.MAX_VALUE); // Смерть
        });
        // The data is cleared now, not in the delayed task, so the door check is not repeated on
        // each tick of the 100-tick wait.
        playerData.remove(playerId);
        playerHomePos.remove(playerId);
    }

    /**
     * Does nothing if the player has no server or the advancement ID is not loaded; an already
     * completed advancement is left unchanged.
     */
    private static void grantAchievement(ServerPlayer player, ResourceLocation advancementId) {
        if (player.getServer() == null) return;
        AdvancementHolder advancement = player.getServer().getAdvancements().get(advancementId);
        if (advancement != null) {
            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
            if (!progress.isDone()) {
                // Awarding each remaining criterion completes the advancement whatever its
                // requirements are.
                for (String criterion : progress.getRemainingCriteria()) {
                    player.getAdvancements().award(advancement, criterion);
                }
            }
        }
    }
}
