/*
 * Runs a chat character that watches server chat, sometimes answers players after a short delay,
 * and adds rare random interjections while they play. Every chat message goes to
 * getNulchikResponse, which works through chance-gated rules and returns a line or null. A
 * non-null reply is queued, then broadcast with a cave sound and followed by
 * applyNulchikConsequences, whose effects grow harsher as the player's contact count rises. Two
 * static maps keyed by player name hold the shared state: the time of the last delivered reply,
 * which feeds the 30-second follow-up rule, and the contact count, which is zeroed on login and
 * read by isPlayerBeingWatched.
 */
package net.mcreator.thebrokencripttwo;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Listens on the mod bus, so it only gets lifecycle setup events; all gameplay handlers live in
 * the nested class.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class Nulchik {

    /**
     * One Random serves every chance roll in this class, including the ones made inside queued
     * tasks.
     */
    private static final Random RANDOM = new Random();
    /**
     * Maps a player name to System.currentTimeMillis() of that player's last delivered reply; it
     * is written only after the delayed broadcast, never when the message arrives.
     */
    private static final Map<String, Long> playerLastResponse = new HashMap<>();
    /**
     * Maps a player name to the number of replies delivered since login; login sets it to 0 and
     * applyNulchikConsequences adds one per reply.
     */
    private static final Map<String, Integer> playerConversationLevel = new HashMap<>();

    public Nulchik() {
        System.out.println("🤖 Nulchik загружается... ERROR_404_SOUL_NOT_FOUND");
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // The instance exists only for its constructor's log line; all state is static.
        new Nulchik();
        System.out.println("⚠️ Nulchik инициализирован. WARNING: ENTITY_BREACH_DETECTED");
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        System.out.println("👁️ Nulchik наблюдает...");
    }

    /**
     * No bus is given, so these handlers register on the game event bus.
     */
    @EventBusSubscriber
    private static class NulchikForgeBusEvents {

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            System.out.println("🌐 Nulchik подключен к серверу. MONITORING_CHAT_ENABLED");
        }

        @SubscribeEvent
        public static void onChatMessage(ServerChatEvent event) {
            // These locals are captured by the queued task, which uses the same player, message
            // and level when it runs later.
            ServerPlayer player = event.getPlayer();
            String message = event.getRawText();
            String playerName = player.getGameProfile().getName();
            Level level = player.level();

            // Проверяем, является ли сообщение запросом к Nulchik
            String response = getNulchikResponse(message, playerName);
            // Null means no reply to this message; the random interjection roll below happens
            // either way.
            if (response != null) {
                // Задержка перед ответом (20-59 тиков)
                int delay = 20 + RANDOM.nextInt(40);

                // The reply waits that many server ticks, 1 to 3 seconds, while the server runs on.
                TheBrokenCriptTwoMod.queueServerWork(delay, () -> {
                    player.getServer().getPlayerList().broadcastSystemMessage(
                            Component.literal("§8[§cNULCHIK§8]§r " + response),
                            false
                    );

                    // Эффект после ответа
                    BlockPos pos = player.blockPosition();
                    // A null player argument excludes nobody, so everyone in range hears the
                    // sound, including the speaker; volume 0.5 and pitch 0.5.
                    level.playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                            SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT,
                            0.5F, 0.5F);

                    // Возможные эффекты
                    applyNulchikConsequences(player, message);

                    // Запоминаем последнее взаимодействие
                    playerLastResponse.put(playerName, System.currentTimeMillis());
                });
            }

            // Случайное вмешательство (1/2000 шанс)
            if (RANDOM.nextInt(2000) == 0) {
                // About one chat message in 2000 triggers a broadcast interjection, on top of any
                // reply queued above.
                sendRandomNulchikMessage(level, player);
            }
        }

        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            // Rolls and messages happen only on the server side of the tick.
            if (player.level().isClientSide()) return;

            // Редкие вмешательства во время игры
            if (RANDOM.nextInt(6000) == 0) { // 1/6000 шанс каждый тик
                // The roll is made per player per tick, so at 20 ticks a second one player
                // averages one interjection every 6000 / 20 = 300 seconds, and more players make
                // them more frequent.
                sendRandomNulchikMessage(player.level(), player);
            }

            // Если игрок использует опасные предметы, появляется Nulchik
            if (player.getMainHandItem().is(Items.COMMAND_BLOCK) ||
                    player.getMainHandItem().is(Items.STRUCTURE_VOID)) {

                // Rolled every tick while the item is held, so it averages one warning per 400
                // ticks, about 20 seconds; it goes only to this player.
                if (RANDOM.nextInt(400) == 0) { // 1/400 шанс
                    player.sendSystemMessage(
                            Component.literal("§8[§cNULCHIK§8]§r I see you're playing with dangerous toys...")
                    );
                    // Звуковой эффект
                    BlockPos pos = player.blockPosition();
                    player.level().playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                            SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT,
                            0.3F, 0.3F);
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            // Login resets the contact count to 0 but leaves the last-reply time in place.
            Player player = event.getEntity();
            String playerName = player.getGameProfile().getName();

            // Инициализируем уровень общения
            playerConversationLevel.put(playerName, 0);

            // Приветствие при входе (1/3 шанс)
            if (RANDOM.nextInt(3) == 0) {
                // Waits 3 seconds (60 ticks) after login before greeting.
                TheBrokenCriptTwoMod.queueServerWork(60, () -> {
                    // The greeting goes only to the player who joined, not to the whole server.
                    player.sendSystemMessage(
                            Component.literal("§8[§cNULCHIK§8]§r Another soul enters the void... Welcome, " + playerName + ".")
                    );
                });
            }
        }
    }

    // Логика ответов Nulchik
    private static String getNulchikResponse(String message, String playerName) {
        // Rules are tried in order and the first one that returns wins: a mention of the name
        // always gets a reply, a recent reply gives a 1/2 follow-up chance, a single 1/10 roll
        // unlocks the keyword topics, and a final 1/50 roll answers anything. For example, "hello
        // there" with no recent reply gets the greeting on the 1/10 roll; otherwise it still has a
        // 1/50 chance of a random line.
        String lowerMessage = message.toLowerCase();

        // Прямые упоминания Nulchik
        if (lowerMessage.contains("nulchik") || lowerMessage.contains("null")) {
            String[] responses = {
                    "You called?",
                    "I'm always watching...",
                    "NULL_REFERENCE_EXCEPTION: Soul not found",
                    "Why do you seek the void?",
                    "Error 404: Humanity not found",
                    "I exist in the spaces between your thoughts"
            };
            // Each of the six lines is equally likely.
            return responses[RANDOM.nextInt(responses.length)];
        }

        // Если игрок общался недавно (в последние 30 секунд)
        Long lastResponse = playerLastResponse.get(playerName);
        // 30000 ms is 30 seconds, counted from the last delivered broadcast, which comes 1 to 3
        // seconds after the message that caused it.
        if (lastResponse != null && System.currentTimeMillis() - lastResponse < 30000) {
            if (RANDOM.nextInt(2) == 0) { // 1/2 шанс продолжить разговор
                String[] followUpResponses = {
                        "Interesting perspective, mortal.",
                        "Your words echo in the digital abyss.",
                        "I process your input... CALCULATING_RESPONSE...",
                        "The void acknowledges your statement.",
                        "Error: Emotion.exe has stopped working",
                        "You speak as if your existence matters."
                };
                return followUpResponses[RANDOM.nextInt(followUpResponses.length)];
            }
        }

        // Случайные ответы на определенные темы (1/10 шанс)
        if (RANDOM.nextInt(10) == 0) {
            if (lowerMessage.contains("help") || lowerMessage.contains("stuck")) {
                return "Help is an illusion. You are alone in the void.";
            }
            if (lowerMessage.contains("die") || lowerMessage.contains("death")) {
                return "Death is just another form of data corruption.";
            }
            if (lowerMessage.contains("love") || lowerMessage.contains("heart")) {
                return "EMOTIONAL_SUBROUTINE_NOT_FOUND";
            }
            if (lowerMessage.contains("god") || lowerMessage.contains("pray")) {
                return "I am the ghost in your machine.";
            }
            // "hi " needs a following space, so a message that is just "hi" does not match this
            // rule.
            if (lowerMessage.contains("hello") || lowerMessage.contains("hi ")) {
                return "Greetings, temporary entity.";
            }
        }

        // Очень редко отвечает на любое сообщение (1/50 шанс)
        if (RANDOM.nextInt(50) == 0) {
            // Reached only when no earlier rule returned.
            String[] randomResponses = {
                    "...",
                    "Irrelevant.",
                    "Your words are lost in the static.",
                    "01001000 01100101 01101100 01110000",
                    "The void does not care.",
                    "SEGMENTATION_FAULT: Reality.exe has crashed"
            };
            return randomResponses[RANDOM.nextInt(randomResponses.length)];
        }

        // Null tells onChatMessage to queue nothing.
        return null; // Не отвечать
    }

    // Эффекты и последствия взаимодействия
    private static void applyNulchikConsequences(ServerPlayer player, String message) {
        // The thresholds below test the value before this reply's increment: after login, replies
        // one to three read 0 to 2 and do nothing, replies four to six read 3 to 5 and may cause
        // hunger, and the seventh reads 6 and enters the harsh branch.
        String playerName = player.getGameProfile().getName();
        int conversationLevel = playerConversationLevel.getOrDefault(playerName, 0);

        // Увеличиваем уровень общения
        playerConversationLevel.put(playerName, conversationLevel + 1);

        // При высоком уровне общения - негативные эффекты
        if (conversationLevel > 5) {
            if (RANDOM.nextInt(3) == 0) { // 1/3 шанс получить эффект
                // Each of the four outcomes has a 1/4 share of the 1/3 roll.
                int effectType = RANDOM.nextInt(4);

                switch (effectType) {
                    case 0: // Тошнота
                        // Durations are in ticks: 200 is 10 seconds, and amplifier 0 is level I.
                        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 0));
                        break;
                    case 1: // Слепота
                        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
                        break;
                    case 2: // Слабость
                        // 300 ticks is 15 seconds; amplifier 1 is level II.
                        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 300, 1));
                        break;
                    case 3: // Перемещение в случайное место
                        // nextInt(20) - 10 gives -10 to 9 on X and Z, and Y is kept; the teleport
                        // then puts the player one block above that Y.
                        BlockPos pos = player.blockPosition().offset(
                                RANDOM.nextInt(20) - 10,
                                0,
                                RANDOM.nextInt(20) - 10
                        );
                        player.teleportTo(pos.getX(), pos.getY() + 1, pos.getZ());
                        break;
                }

                // Sent after whichever effect ran, but only when the 1/3 roll succeeded.
                player.sendSystemMessage(
                        Component.literal("§8[§cNULCHIK§8]§r Too much contact with the void has consequences...")
                );
            }
        } else if (conversationLevel > 2) {
            // При среднем уровне - небольшие шансы на мелкие эффекты
            if (RANDOM.nextInt(5) == 0) {
                // A 1/5 chance of Hunger II for 10 seconds.
                player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 200, 1));
            }
        }
    }

    // Случайные сообщения Nulchik
    private static void sendRandomNulchikMessage(Level level, Player nearPlayer) {
        // Ten messages, each picked with equal chance.
        String[] randomMessages = {
                "The servers whisper your secrets...",
                "I can see your IP address.",
                "Reality.exe has encountered an error.",
                "Your save file is corrupted... just like your soul.",
                "01000101 01110010 01110010 01101111 01110010",
                "The void calls to you.",
                "I live in your RAM.",
                "Delete System32? [Y/N]",
                "Connection terminated. JK, I'm always here.",
                "You cannot escape the digital realm."
        };

        String message = randomMessages[RANDOM.nextInt(randomMessages.length)];

        // Отправляем сообщение всем на сервере
        if (nearPlayer.getServer() != null) {
            // Broadcast to every player, not just the triggering one; the broadcast and the sound
            // are skipped when the player returns no server.
            nearPlayer.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("§8[§cNULCHIK§8]§r " + message),
                    false
            );

            // Звуковой эффект
            BlockPos pos = nearPlayer.blockPosition();
            // Plays at the triggering player's position in the level the caller passed in.
            level.playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                    SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT,
                    0.4F, 0.4F);
        }
    }

    // Метод для проверки, находится ли игрок под наблюдением
    public static boolean isPlayerBeingWatched(Player player) {
        String playerName = player.getGameProfile().getName();
        // True once the count reaches 4, that is after four delivered replies since login; an
        // unknown name reads as 0 and gives false.
        return playerConversationLevel.getOrDefault(playerName, 0) > 3;
    }

    // Сброс данных игрока
    public static void resetPlayerData(String playerName) {
        // Clearing the timestamp stops the 30-second follow-up rule at once; the count is set to 0
        // rather than removed.
        playerLastResponse.remove(playerName);
        playerConversationLevel.put(playerName, 0);
    }
}
