/*
 * Reacts to chat on a NeoForge server: the chat handler searches the lower-cased text for trigger
 * substrings and, after a random delay, runs a horror response chosen by the first matching
 * phrase. Each response raises a per-player counter keyed by profile name, and the tick handler
 * reads that counter to start occasional stalking messages once it passes 5. The responses share
 * helpers for spawning buffed zombies, clearing random areas and picking one of six random events.
 * All state sits in static fields shared by every player, and public methods let other code query,
 * reset or force events.
 */
package net.mcreator.thebrokencripttwo;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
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

// ==== СКРИПТ "RandomNull" ====
// Запускается триггерными фразами в чате
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class RandomNull {
    /**
     * One generator feeds every random choice in the class: delays, offsets, event selection and
     * chance rolls.
     */
    private static final Random RANDOM = new Random();
    private static final Map<String, Long> playerLastNull = new HashMap<>();
    /**
     * Counts the horror responses each player name has triggered; it is raised in
     * executeNullHorror, compared against 5 in the tick handler and 3 in isPlayerCursed, and held
     * only in memory.
     */
    private static final Map<String, Integer> playerNullLevel = new HashMap<>();
    private static MinecraftServer currentServer = null;
    private static boolean nullAwakened = false;
    // Инициализация
    public RandomNull() {
        System.out.println("👻 RandomNull загружается... <null>err.type=null.freedom<null>");
    }

    /**
     * Runs on the mod bus during common setup; the instance it builds is discarded, so
     * constructing it only prints the constructor's log line.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new RandomNull();
        System.out.println("💀 RandomNull инициализирован. THE_BROKEN_SCRIPT_ACTIVATED");
    }

    /**
     * Registered only on the client distribution, so a dedicated server never loads this handler.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        System.out.println("🖤 RandomNull наблюдает из темноты...");
    }
    // Игровые события сервера
    @EventBusSubscriber
    private static class RandomNullForgeBusEvents {
        // Запоминаем сервер при запуске
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            System.out.println("🌑 RandomNull подключен. THE_END_IS_NULL");
            // Overwritten on each server start, so it always refers to the most recently started
            // server.
            currentServer = event.getServer();
        }
        // Обработчик чат-событий
        @SubscribeEvent
        public static void onChatMessage(ServerChatEvent event) {
            ServerPlayer player = event.getPlayer();
            String message = event.getRawText();
            String playerName = player.getGameProfile().getName();
            Level level = player.level();

            // Проверяем триггерные фразы
            String lowerMessage = message.toLowerCase();
            // Matching is by substring, so any word containing "null", such as "annulled", also
            // fires the delayed response; the raw text is passed on and lower-cased again there.
            if (containsTriggerPhrase(lowerMessage)) {
                // Задержка перед ответом
                // nextInt(60) gives 0..59, so the horror runs 20..79 server ticks (1 to 4 seconds)
                // later, while the server runs on.
                TheBrokenCriptTwoMod.queueServerWork(20 + RANDOM.nextInt(60), () -> {
                    executeNullHorror(player, message);
                });
            }

            // Случайное NULL-событие с шансом 1 к 1000
            if (RANDOM.nextInt(1000) == 0) {
                // This roll is independent of the trigger check, so one message can cause both a
                // delayed response and an immediate random event.
                executeRandomNullEvent(player);
            }
        }
        // Обработчик тиков для случайных событий
        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            // The tick event fires on both sides; returning on the client is what makes the
            // ServerPlayer cast below hold.
            if (player.level().isClientSide()) return;

            String playerName = player.getGameProfile().getName();
            // Players who never triggered a response read as 0 and so never reach the stalking
            // check.
            int nullLevel = playerNullLevel.getOrDefault(playerName, 0);

            // При уровне NULL выше 5 начинается слежка
            if (nullLevel > 5 && RANDOM.nextInt(2000) == 0) {
                // The chance is 1 in 2000 per tick; at 20 ticks a second that averages one call
                // per 100 seconds, and executeNullStalking acts on only a third of calls, so a
                // message arrives about every 300 seconds once the counter reaches 6.
                executeNullStalking((ServerPlayer) player);
            }
        }
        // Обработчик входа игрока
        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            Player player = event.getEntity();
            // 20% шанс при входе на сервер
            if (RANDOM.nextInt(5) == 0) {
                // 5 секунд (100 тиков) спустя
                TheBrokenCriptTwoMod.queueServerWork(100, () -> {
                    // Runs 100 ticks after login, and only for the one login in five that passed
                    // the roll above.
                    player.sendSystemMessage(Component.literal("§0§l[NULL] §8I can see you..."));
                });
            }
        }
    }
    // Проверка триггерных фраз
    private static boolean containsTriggerPhrase(String message) {
        // Only a true or false result is needed, so the order of the phrases does not matter here;
        // "null" alone already covers "the end is null".
        String[] triggerPhrases = {
                "what do you want",
                "the end is null",
                "can you see me",
                "friend?",
                "null",
                "help me",
                "who are you",
                "are you there"
        };
        for (String phrase : triggerPhrases) {
            if (message.contains(phrase)) {
                return true;
            }
        }
        return false;
    }

    // ===== ЖУТКИЕ ЭФФЕКТЫ/НАКАЗАНИЯ =====
    // Эффекты зависят от триггерных фраз
    private static void executeNullHorror(ServerPlayer player, String message) {
        // The raw message arrives here, so it is lower-cased again before matching.
        String lowerMessage = message.toLowerCase();
        ServerLevel level = (ServerLevel) player.level();
        BlockPos pos = player.blockPosition();
        String playerName = player.getGameProfile().getName();

        // Увеличиваем уровень NULL для игрока
        int currentLevel = playerNullLevel.getOrDefault(playerName, 0);
        // The counter rises before dispatch, so every response, including the random fallback,
        // counts toward the curse and stalking thresholds.
        playerNullLevel.put(playerName, currentLevel + 1);

        // The first match wins: a message with both "what do you want" and "null" gets only the
        // first branch, while "help me", "who are you", "are you there" or a bare "null" fall
        // through to the random event.
        if (lowerMessage.contains("what do you want")) {
            executeWhatDoYouWant(player, level, pos);
        }
        else if (lowerMessage.contains("the end is null")) {
            executeTheEndIsNull(player, level, pos);
        }
        else if (lowerMessage.contains("can you see me")) {
            executeCanYouSeeMe(player, level, pos);
        }
        else if (lowerMessage.contains("friend")) {
            executeFriend(player, level, pos);
        }
        else {
            // Случайное событие при любой другой фразе
            executeRandomNullEvent(player);
        }
    }

    // Ответ на "what do you want"
    private static void executeWhatDoYouWant(ServerPlayer player, ServerLevel level, BlockPos pos) {
        player.sendSystemMessage(Component.literal("§4§l<null>err.type=null.freedom<null>"));

        // Спавним нулевую сущность
        spawnNullEntity(level, pos.offset(RANDOM.nextInt(10) - 5, 0, RANDOM.nextInt(10) - 5));

        // Эффекты
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 0));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 300, 1));

        // Звуки
        level.playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                SoundEvents.ENDERMAN_SCREAM, SoundSource.HOSTILE, 1.0F, 0.5F);

        // Странные частицы
        for (int i = 0; i < 50; i++) {
            // Horizontal spread is Gaussian with a 3-block standard deviation, and height is
            // uniform from 0 to 3 above the feet; each call sends one particle.
            double x = pos.getX() + RANDOM.nextGaussian() * 3;
            double y = pos.getY() + RANDOM.nextDouble() * 3;
            double z = pos.getZ() + RANDOM.nextGaussian() * 3;
            level.sendParticles(ParticleTypes.SMOKE, x, y, z, 1, 0, 0, 0, 0.1);
        }
    }
    // Ответ на "the end is null"
    private static void executeTheEndIsNull(ServerPlayer player, ServerLevel level, BlockPos pos) {
        player.sendSystemMessage(Component.literal("§0§lTHE END IS NULL"));
        player.sendSystemMessage(Component.literal("§4§lYou shouldn't have said that..."));

        // Множественные молнии
        for (int i = 0; i < 5; i++) {
            // nextInt(10) - 5 gives -5 to 4, so bolts land in a 10-by-10 square at the player's
            // foot height.
            BlockPos lightningPos = pos.offset(
                    RANDOM.nextInt(10) - 5,
                    0,
                    RANDOM.nextInt(10) - 5);
            LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
            lightning.moveTo(lightningPos.getX(), lightningPos.getY(), lightningPos.getZ());
            level.addFreshEntity(lightning);
        }

        // Уничтожаем часть мира
        destroyRandomChunks(level, pos, 1 + RANDOM.nextInt(5));

        // Спавним несколько нулевых сущностей
        for (int i = 0; i < 3; i++) {
            // Offsets here run from -10 to 9, twice the spread used by the other spawns.
            spawnNullEntity(level, pos.offset(RANDOM.nextInt(20) - 10, 0, RANDOM.nextInt(20) - 10));
        }

        // Случайный телепорт игрока
        BlockPos teleportPos = pos.offset(
                RANDOM.nextInt(100) - 50,
                RANDOM.nextInt(50),
                RANDOM.nextInt(100) - 50);
        // The target lies -50 to 49 blocks away horizontally and 0 to 49 blocks above, and the 15
        // damage follows at the new position.
        player.teleportTo(teleportPos.getX(), teleportPos.getY(), teleportPos.getZ());
        // Наносим урон
        player.hurt(player.damageSources().generic(), 15.0F);
    }
    // Ответ на "can you see me"
    private static void executeCanYouSeeMe(ServerPlayer player, ServerLevel level, BlockPos pos) {
        player.sendSystemMessage(Component.literal("§0§lI CAN SEE YOU"));

        // Молния в игрока
        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
        // Block coordinates are used as given, so the bolt strikes the corner of the player's
        // block rather than its centre.
        lightning.moveTo(pos.getX(), pos.getY(), pos.getZ());
        level.addFreshEntity(lightning);

        // Страшные эффекты
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 2));
        // Amplifier 2 means level III for both effects, which are stronger than in the "what do
        // you want" response.
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 2));

        // Крик гаста и звук появления визера
        level.playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                SoundEvents.GHAST_SCREAM, SoundSource.HOSTILE, 2.0F, 0.5F);
        level.playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 1.0F, 0.8F);

        // Огонь вокруг игрока

        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                BlockPos firePos = pos.offset(x, 0, z);
                // The loop covers a 7-by-7 square at foot level, including the player's own block,
                // and only air blocks become fire.
                if (level.getBlockState(firePos).isAir()) {
                    level.setBlock(firePos, Blocks.FIRE.defaultBlockState(), 3);
                }
            }
        }
    }
    // Ответ на "friend"
    private static void executeFriend(ServerPlayer player, ServerLevel level, BlockPos pos) {
        player.sendSystemMessage(Component.literal("§8§lI am not your friend..."));

        // Спавним нулевую сущность рядом
        spawnNullEntity(level, pos.offset(2, 0, 2));

        // Ложная безопасность, потом удар
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1));

        // Через 5 секунд (100 тиков) предаем
        TheBrokenCriptTwoMod.queueServerWork(100, () -> {
            // The lambda captures the level and position from the original call, so the explosion
            // 100 ticks later hits where the player stood then, not where they are now.
            player.sendSystemMessage(Component.literal("§4§lJUST KIDDING"));
            player.hurt(player.damageSources().magic(), 10.0F);

            // Взрыв на месте игрока
            level.explode(null, pos.getX(), pos.getY(), pos.getZ(),
                    4.0F, Level.ExplosionInteraction.BLOCK);
        });
    }

    // ===== НУЛЕВЫЕ СУЩНОСТИ =====

    private static void spawnNullEntity(ServerLevel level, BlockPos pos) {
        // Создаем "NULL-зомби" - усиленный зомби с эффектами
        Zombie nullZombie = EntityType.ZOMBIE.create(level);
        // If creation returns null, nothing happens at all, including the particles and sound
        // below.
        if (nullZombie != null) {
            nullZombie.moveTo(pos.getX(), pos.getY(), pos.getZ());

            // Усиливаем
            nullZombie.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 2));
            // 999999 ticks is about 13.9 hours; amplifiers 2, 3 and 2 give Speed III, Strength IV
            // and Resistance III.
            nullZombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, 3));
            nullZombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 999999, 2));

            // Одеваем в кожаную броню
            nullZombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
            nullZombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.LEATHER_CHESTPLATE));
            nullZombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.LEATHER_LEGGINGS));
            nullZombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.LEATHER_BOOTS));

            // Effects and armour are set before the zombie is added, so it enters the world
            // already equipped.
            level.addFreshEntity(nullZombie);

            for (int i = 0; i < 30; i++) {
                double x = pos.getX() + RANDOM.nextGaussian() * 2;
                double y = pos.getY() + RANDOM.nextDouble() * 2;
                double z = pos.getZ() + RANDOM.nextGaussian() * 2;
                level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 1, 0, 0, 0, 0.1);
            }

            level.playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                    SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 0.5F);
        }
    }

    // ===== РАЗРУШЕНИЕ МИРА =====

    private static void destroyRandomChunks(ServerLevel level, BlockPos centerPos, int chunkCount) {
        // Each pass moves the corner by (nextInt(32) - 16) * 16 on x and z, from -256 to 240; for
        // example, a roll of 20 gives a 64-block offset. The areas follow the player's position,
        // not real chunk boundaries.
        for (int i = 0; i < chunkCount; i++) {
            // Случайный участок 16x16 вокруг игрока
            BlockPos chunkPos = centerPos.offset(
                    (RANDOM.nextInt(32) - 16) * 16,
                    0,
                    (RANDOM.nextInt(32) - 16) * 16
            );

            // Разрушаем блоки в участке
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // y is an absolute height, so the column runs from the minimum build height
                    // up to the maximum build height.
                    for (int y = level.getMinBuildHeight(); y < level.getMaxBuildHeight(); y++) {
                        BlockPos destroyPos = new BlockPos(chunkPos.getX() + x, y, chunkPos.getZ() + z);

                        // Не разрушаем все подряд, а выборочно: примерно каждый третий блок
                        if (RANDOM.nextInt(3) == 0) {
                            // Each position is cleared with a one-in-three chance; for example,
                            // with a build range of -64 to 320, a 16-by-16 column holds 98304
                            // positions, of which about 32768 are cleared.
                            level.setBlock(destroyPos, Blocks.AIR.defaultBlockState(), 3);
                        }
                    }
                }
            }

            // chunkPos keeps the centre's y, so the power-10 blast goes off at the middle of the
            // area, 64 blocks above the player's height.
            level.explode(null, chunkPos.getX() + 8, chunkPos.getY() + 64, chunkPos.getZ() + 8,
                    10.0F, Level.ExplosionInteraction.BLOCK);
        }
    }

    // ===== СЛУЧАЙНЫЕ СОБЫТИЯ =====

    private static void executeRandomNullEvent(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.level();
        BlockPos pos = player.blockPosition();
        // Each of the six cases is equally likely, at one in six.
        int eventType = RANDOM.nextInt(6); // 6 типов событий

        switch (eventType) {
            case 0:
                // x and z stay the same and only the height is forced to -60.
                player.teleportTo(pos.getX(), -60, pos.getZ());
                player.sendSystemMessage(Component.literal("§0§lWelcome to the void"));
                break;

            case 1:
                // Each slot the inventory reports is replaced by a single obsidian with an
                // independent 50% chance, whatever it held before.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    if (RANDOM.nextBoolean()) {
                        player.getInventory().setItem(i, new ItemStack(Blocks.OBSIDIAN));
                    }
                }
                player.sendSystemMessage(Component.literal("§8§lYour items are now mine"));
                break;

            case 2:
                for (int x = -2; x <= 2; x++) {
                    for (int z = -2; z <= 2; z++) {
                        // Skipping the centre leaves the player's own block alone, so 24 lava
                        // blocks ring it at foot level, replacing whatever was there.
                        if (x != 0 || z != 0) {
                            level.setBlock(pos.offset(x, 0, z), Blocks.LAVA.defaultBlockState(), 3);
                        }
                    }
                }
                break;

            case 3:
                for (int i = 0; i < 5; i++) {
                    // Five zombies spawn through the shared helper, each with offsets from -5 to
                    // 4.
                    spawnNullEntity(level, pos.offset(RANDOM.nextInt(10) - 5, 0, RANDOM.nextInt(10) - 5));
                }
                break;

            case 4:
                // These last 10, 20 and 30 seconds, giving Wither II, then Hunger III and Weakness
                // III.
                player.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 1));
                player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 400, 2));
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 2));
                break;

            case 5:
                // Сообщение от NULL без видимого источника
                String[] nullMessages = {
                        "§0§lI am watching you",
                        "§4§lYou cannot escape",
                        "§8§lThe script is broken",
                        "§0§lNull.exe has stopped working",
                        "§4§lWhy did you install this mod?"
                };
                // One of the five lines is picked uniformly and shown as a system message with no
                // sender.
                player.sendSystemMessage(Component.literal(
                        nullMessages[RANDOM.nextInt(nullMessages.length)]
                ));
                break;
        }
    }

    // ===== СЛЕЖЕНИЕ =====

    private static void executeNullStalking(ServerPlayer player) {
        // Периодически пишет что-то жуткое
        if (RANDOM.nextInt(3) == 0) {
            // Only one call in three does anything, which further thins the already rare
            // tick-driven calls.
            String[] stalkingMessages = {
                    "§8I can see you...",
                    "§0Behind you...",
                    "§4You're not alone...",
                    "§8§lDid you hear that?",
                    "§0§lSomething is wrong..."
            };

            player.sendSystemMessage(Component.literal(
                    stalkingMessages[RANDOM.nextInt(stalkingMessages.length)]
            ));

            // Играет звук рядом с игроком
            BlockPos pos = player.blockPosition();
            // A null player argument sends the sound to everyone in range, including this player.
            player.level().playSound(null, pos.getX(), pos.getY(), pos.getZ(),
                    SoundEvents.ENDERMAN_AMBIENT, SoundSource.HOSTILE, 0.5F, 0.5F);
        }
    }

    // ===== УПРАВЛЕНИЕ СОСТОЯНИЕМ =====

    public static boolean isPlayerCursed(String playerName) {
        // Four or more responses count as cursed, two fewer than the level at which stalking
        // starts.
        return playerNullLevel.getOrDefault(playerName, 0) > 3;
    }

    public static void resetPlayerCurse(String playerName) {
        // Storing 0 behaves the same as removal for every getOrDefault reader in this class.
        playerNullLevel.put(playerName, 0);
        playerLastNull.remove(playerName);
    }

    public static void forceNullEvent(ServerPlayer player) {
        // Unlike the chat path, this runs at once and leaves the player's counter unchanged.
        executeRandomNullEvent(player);
    }
}
