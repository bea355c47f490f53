/*
 * Runs a horror progression for each player on the logical server. Every player tick reads and
 * updates static maps keyed by player UUID, holding paranoia, sanity, corruption, day counters and
 * timers, and from them chooses escalating status effects, random events, mob spawns and block
 * rewrites around the player. Chat messages feed the same state through fixed trigger phrases, and
 * two client handlers toggle and draw an overlay of the stored numbers. A player's starting
 * entries are filled by whichever of the tick handler and the login handler sees the player first,
 * and most helpers act only when the player's level is a ServerLevel. All random choices draw from
 * one shared Random.
 */
package net.mcreator.thebrokencripttwo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Listens on the mod bus only for common setup; all game events go to the nested handler class.
 * Every other member is static, so the maps below are shared by all players and, when the server
 * runs in the same process, by the client and server threads alike.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TheBrokenScript {

    /**
     * Paranoia per player, kept within 0..100 by increaseParanoia. onPlayerTick adds loss of
     * control at 50, fear damage at 75 and, at 100, the final horror, which sets it back to 0.
     */
    private static final Map<UUID, Integer> playerParanoiaLevel = new HashMap<>();
    /**
     * Its key doubles as the "already set up" marker. The tick and login handlers fill every
     * starting value only while this map lacks the player, and the stored game time is not read
     * again here.
     */
    private static final Map<UUID, Long> lastEventTime = new HashMap<>();
    /**
     * Once disableChat stores true, onPlayerChat cancels every later message from that player
     * before any trigger phrase is checked; no other method writes this map.
     */
    private static final Map<UUID, Boolean> chatDisabled = new HashMap<>();
    /**
     * Ticks of camera jitter left. A present key means the glitch is active, and onPlayerTick
     * removes the key on the tick after the count reaches 0.
     */
    private static final Map<UUID, Integer> cameraGlitchTimer = new HashMap<>();
    /**
     * Days the moon sequence has advanced, from 0 up to 16, used together with the started flag
     * below by checkMoonEvent.
     */
    private static final Map<UUID, Integer> moonEventStep = new HashMap<>();
    /**
     * Set to true when the moon sequence begins; nothing in this class sets it back, so the
     * sequence can start only once per player.
     */
    private static final Map<UUID, Boolean> moonEventStarted = new HashMap<>();
    /**
     * Records that the player typed the first cheat phrase. It starts false and, once true, stays
     * true, which both stops the first phrase from repeating and enables the second.
     */
    private static final Map<UUID, Boolean> hasUsedCheat = new HashMap<>();
    /**
     * Day counter advanced on every tick whose absolute game time is a multiple of 24000. worldAge
     * instead counts 24000-tick spans from the player's own first tick, so the two counters can
     * differ.
     */
    private static final Map<UUID, Long> simulatedDay = new HashMap<>();
    /**
     * Only the ultimate-horror and final-corruption events raise it, each straight to 100.
     * updateCorruption reads it for wither and spawn chances above 50 and above 75.
     */
    private static final Map<UUID, Integer> corruptionLevel = new HashMap<>();
    /**
     * Goes from false to true once paranoia passes 80, and is never set back in this class.
     */
    private static final Map<UUID, Boolean> isInNightmare = new HashMap<>();
    /**
     * Sanity from 0 to 100, default 100. The drain helpers floor it at 0, and it is drawn as the
     * blue bar.
     */
    private static final Map<UUID, Integer> sanityLevel = new HashMap<>();
    /**
     * Written by the G-key handler and read by the overlay renderer, both client-only, so
     * server-side code never sets it.
     */
    private static final Map<UUID, Boolean> showHUD = new HashMap<>();
    /**
     * While true, onPlayerTick runs applyCorruptedWorldEffects every tick; only the
     * ultimate-horror event sets it.
     */
    private static final Map<UUID, Boolean> isCorrupted = new HashMap<>();
    /**
     * Count of G presses in a row with each gap under 2000 ms, reset to 0 when the overlay
     * toggles.
     */
    private static final Map<UUID, Integer> gKeyPresses = new HashMap<>();
    /**
     * Wall-clock time in milliseconds of the last counted G press, compared against the next one.
     */
    private static final Map<UUID, Long> lastGKeyTime = new HashMap<>();
    /**
     * Sets are created by the setup blocks or by giveAchievement, which uses the set's add result
     * so that each name unlocks only once.
     */
    private static final Map<UUID, Set<String>> playerAchievements = new HashMap<>();
    /**
     * A per-player number starting at 10 that the corruption helpers lower, never below 2; it is
     * only stored and compared here.
     */
    private static final Map<UUID, Integer> renderDistance = new HashMap<>();
    /**
     * Whole in-game days since the player's first tick, advanced one at a time by
     * checkDailyProgression.
     */
    private static final Map<UUID, Long> worldAge = new HashMap<>();
    /**
     * Percent equal to twice the day count, capped at 100 and recomputed at each day change.
     * applyDailyCorruptionEffects bases its tiers on it.
     */
    private static final Map<UUID, Integer> dailyCorruption = new HashMap<>();
    /**
     * Game time at which the last day was counted; the next day is counted once 24000 ticks have
     * passed since then.
     */
    private static final Map<UUID, Long> lastDayCheck = new HashMap<>();
    /**
     * One-shot guard so that initiateWorldDowngrade runs on the first counted day at or above 5
     * and never again.
     */
    private static final Map<UUID, Boolean> worldDowngraded = new HashMap<>();
    /**
     * Game time after which an active null swarm ends and the saved day time is put back.
     */
    private static final Map<UUID, Long> nullEventEndTime = new HashMap<>();
    /**
     * Day time saved when a swarm starts; it is removed when the swarm ends.
     */
    private static final Map<UUID, Long> previousTime = new HashMap<>();
    /**
     * Shared generator for every roll in this class.
     */
    private static final Random random = new Random();
    /**
     * Per-tick chance of a random event. At 20 ticks a second this is an expected 0.06 events per
     * second, about one every 333 ticks or 17 seconds, and each event is one of 85 outcomes.
     */
    private static final double EVENT_FREQUENCY = 0.003;

    /**
     * Registers the nested handler class's static methods on the game event bus; the only caller
     * of this constructor is init.
     */
    public TheBrokenScript() {
        NeoForge.EVENT_BUS.register(TheBrokenScriptEvents.class);
    }

    /**
     * Runs on the mod bus during common setup and creates one instance purely for the registration
     * its constructor performs.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new TheBrokenScript();
    }

    /**
     * Holds every game-bus handler. The client-only handlers (key input, GUI render) touch
     * Minecraft.getInstance(), so they exist only on a client.
     */
    @EventBusSubscriber
    private static class TheBrokenScriptEvents {

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {

        }

        /**
         * Counts G presses on the client and toggles the overlay on the third press when each gap
         * since the previous press is under 2000 ms. For presses at t, t+1500 and t+3000 ms the
         * count goes 1, 2, 3 and the overlay flips, while any gap of 2000 ms or more starts the
         * count again at 1.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {

            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) return;

            LocalPlayer player = mc.player;
            UUID playerId = player.getUUID();

            // Only the initial press action counts; repeat and release actions for the key are
            // ignored.
            if (event.getKey() == GLFW.GLFW_KEY_G && event.getAction() == GLFW.GLFW_PRESS) {
                long currentTime = System.currentTimeMillis();
                long lastTime = lastGKeyTime.getOrDefault(playerId, 0L);

                // The stored time defaults to 0, so the very first press always falls to the else
                // branch and starts the count at 1.
                if (currentTime - lastTime < 2000) {
                    int presses = gKeyPresses.getOrDefault(playerId, 0) + 1;
                    gKeyPresses.put(playerId, presses);
                    lastGKeyTime.put(playerId, currentTime);

                    // Resetting to 0 rather than 1 means the press that toggled does not count
                    // toward the next toggle.
                    if (presses >= 3) {
                        boolean currentShow = showHUD.getOrDefault(playerId, false);
                        showHUD.put(playerId, !currentShow);
                        gKeyPresses.put(playerId, 0);

                        // The message is chosen from the value before the flip, so an overlay that
                        // was shown reports "Hidden". The true flag sends it to the action bar
                        // above the hotbar rather than to chat.
                        player.displayClientMessage(Component.literal(
                                currentShow ? "§8HUD Hidden" : "§cHUD Shown"
                        ), true);
                    }
                } else {
                    gKeyPresses.put(playerId, 1);
                    lastGKeyTime.put(playerId, currentTime);
                }
            }
        }

        /**
         * Draws the overlay after the vanilla GUI each frame, only while the local player's toggle
         * is on. Values are read with defaults of paranoia 0 and sanity 100, so a player with no
         * stored entries still gets a drawable overlay.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRenderGui(RenderGuiEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) return;

            LocalPlayer player = mc.player;
            UUID playerId = player.getUUID();

            if (!showHUD.getOrDefault(playerId, false)) return;

            GuiGraphics graphics = event.getGuiGraphics();
            int width = mc.getWindow().getGuiScaledWidth();
            int height = mc.getWindow().getGuiScaledHeight();

            int paranoia = playerParanoiaLevel.getOrDefault(playerId, 0);
            int sanity = sanityLevel.getOrDefault(playerId, 100);
            int corruption = corruptionLevel.getOrDefault(playerId, 0);
            long worldDays = worldAge.getOrDefault(playerId, 0L);
            int dailyCorr = dailyCorruption.getOrDefault(playerId, 0);

            // Layout: two text lines at y 10 and 25, bars at y 40, 60 and 80 with each label 10
            // pixels above its bar, the achievements heading at 110, then one achievement every 10
            // pixels from 122.
            int barWidth = 100;
            int barHeight = 8;
            int x = 10;
            int y = 10;

            graphics.drawString(mc.font, "§cWorld Age: Day " + worldDays, x, y, 0xFFFFFF);
            y += 15;

            graphics.drawString(mc.font, "§4Daily Corruption: " + dailyCorr + "%", x, y, 0xFFFFFF);
            y += 15;

            graphics.fill(x, y, x + barWidth, y + barHeight, 0xFF000000);
            // Multiplying before dividing keeps the integer fill exact: paranoia 37 gives 37 * 100
            // / 100 = 37 pixels, whereas 37 / 100 * 100 would give 0.
            graphics.fill(x, y, x + (paranoia * barWidth / 100), y + barHeight, 0xFFFF0000);
            graphics.drawString(mc.font, "§4Paranoia: " + paranoia + "%", x, y - 10, 0xFFFFFF);
            y += 20;

            graphics.fill(x, y, x + barWidth, y + barHeight, 0xFF000000);
            graphics.fill(x, y, x + (sanity * barWidth / 100), y + barHeight, 0xFF0080FF);
            graphics.drawString(mc.font, "§9Sanity: " + sanity + "%", x, y - 10, 0xFFFFFF);
            y += 20;

            graphics.fill(x, y, x + barWidth, y + barHeight, 0xFF000000);
            graphics.fill(x, y, x + (corruption * barWidth / 100), y + barHeight, 0xFF800080);
            graphics.drawString(mc.font, "§5Corruption: " + corruption + "%", x, y - 10, 0xFFFFFF);

            // A player with no set yet gets an empty temporary set, so only the heading is drawn.
            Set<String> achievements = playerAchievements.getOrDefault(playerId, new HashSet<>());
            y += 30;
            graphics.drawString(mc.font, "§6Achievements:", x, y, 0xFFFFFF);
            y += 12;

            // The set is a concurrent hash set, which the server thread may add to while this
            // frame lists it. The listing order is not fixed and can change between frames.
            for (String achievement : achievements) {
                graphics.drawString(mc.font, "§e• " + achievement, x, y, 0xFFFFFF);
                y += 10;
            }
        }

        /**
         * Per-player server tick and the core of the class. It sets up state on first sight and
         * advances the two day counters. It then applies standing effects, the camera timer, a
         * random-event roll, the moon sequence, corruption and nightmare checks and the paranoia
         * thresholds, in that order. Client-side ticks of the same event return at once.
         */
        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            if (!(event.getEntity() instanceof ServerPlayer)) return;

            ServerPlayer player = (ServerPlayer) event.getEntity();
            UUID playerId = player.getUUID();
            Level level = player.level();

            // Same starting values as in onPlayerJoin, applied by whichever handler sees the
            // player first. Maps not filled here (chat, camera, moon, swarm, G key) are read with
            // defaults instead.
            if (!lastEventTime.containsKey(playerId)) {
                lastEventTime.put(playerId, level.getGameTime());
                playerParanoiaLevel.put(playerId, 0);
                hasUsedCheat.put(playerId, false);
                simulatedDay.put(playerId, 1L);
                corruptionLevel.put(playerId, 0);
                isInNightmare.put(playerId, false);
                sanityLevel.put(playerId, 100);
                isCorrupted.put(playerId, false);
                playerAchievements.put(playerId, ConcurrentHashMap.newKeySet());
                renderDistance.put(playerId, 10);
                worldAge.put(playerId, 0L);
                dailyCorruption.put(playerId, 0);
                lastDayCheck.put(playerId, level.getGameTime());
                worldDowngraded.put(playerId, false);
            }

            // Counting the day before applying effects lets a new corruption percent take effect
            // on the tick it is computed.
            checkDailyProgression(player);

            applyDailyCorruptionEffects(player);

            // The day is read before the increment, so both the million-day check below and the
            // darkness check further down compare the day being left. Game time is a multiple of
            // 24000 on one tick in every 24000, so this counter moves once every 20 real minutes
            // at 20 ticks a second.
            long currentDay = simulatedDay.getOrDefault(playerId, 1L);
            if (level.getGameTime() % 24000 == 0) {
                simulatedDay.put(playerId, currentDay + 1);

                if (currentDay >= 1000000L) {
                    triggerExtremeCorruption(player);
                }
            }

            if (isCorrupted.getOrDefault(playerId, false)) {
                applyCorruptedWorldEffects(player);
            }

            if (cameraGlitchTimer.containsKey(playerId)) {
                int timer = cameraGlitchTimer.get(playerId);
                if (timer > 0) {
                    // Each tick moves yaw by up to 45 degrees and pitch by up to 30 degrees either
                    // way from the current view, so the camera drifts in a random walk while the
                    // timer runs.
                    float randomYaw = player.getYRot() + (random.nextFloat() - 0.5f) * 90;
                    float randomPitch = player.getXRot() + (random.nextFloat() - 0.5f) * 60;
                    // Sent to the client as a teleport in place; a rotation set only on the
                    // server is overwritten by the client's own.
                    player.connection.teleport(player.getX(), player.getY(), player.getZ(), randomYaw, randomPitch);
                    // cameraGlitch sets 100, which gives 100 jittered ticks (5 seconds) and then
                    // one tick that removes the key.
                    cameraGlitchTimer.put(playerId, timer - 1);
                } else {
                    cameraGlitchTimer.remove(playerId);
                }
            }

            if (random.nextDouble() < EVENT_FREQUENCY) {
                triggerRandomEvent(player);
            }

            checkMoonEvent(player);

            updateCorruption(player);

            checkNightmareState(player);

            // Read after this tick's events and daily effects have run, so any paranoia they added
            // counts now. The thresholds are cumulative: at 100 all three run, and
            // triggerFinalHorror then stores 0, although this local keeps its old value for the
            // rest of the tick.
            int paranoia = playerParanoiaLevel.getOrDefault(playerId, 0);
            if (paranoia >= 50) {
                loseControl(player);
            }
            if (paranoia >= 75) {
                applyFearInfection(player);
            }
            if (paranoia >= 100) {
                triggerFinalHorror(player);
            }

            if (currentDay > 500000L) {
                // A 20-tick effect reapplied each tick keeps the darkness continuous for as long
                // as the condition holds.
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 20, 0, false, false));
            }

            // On the first tick past the end time, restores the saved day time, or 1000 if none
            // was saved. Removing both entries lets the next swarm save a fresh time through
            // putIfAbsent.
            if (nullEventEndTime.containsKey(playerId) && level.getGameTime() > nullEventEndTime.get(playerId)) {
                ((ServerLevel) level).setDayTime(previousTime.getOrDefault(playerId, 1000L));
                nullEventEndTime.remove(playerId);
                previousTime.remove(playerId);
                player.sendSystemMessage(Component.literal("§8The swarm fades... but the fear remains..."));
            }
        }

        /**
         * Handles a player's chat on the server. The raw text is lowercased and trimmed, so
         * triggers match regardless of case and surrounding spaces. Cancelling the event keeps the
         * message out of chat; messages that no branch cancels still go through after
         * handleNullResponses has replied.
         */
        @SubscribeEvent
        public static void onPlayerChat(ServerChatEvent event) {
            ServerPlayer player = event.getPlayer();
            UUID playerId = player.getUUID();
            String message = event.getRawText().toLowerCase().trim();

            // Checked first, so a player whose chat is disabled cannot fire any trigger either.
            if (chatDisabled.getOrDefault(playerId, false)) {
                event.setCanceled(true);
                return;
            }

            // Either of two fixed phrases starts the heaviest event in the class and hides the
            // message.
            if (message.equals("fuck you") || message.equals("go to hell")) {
                event.setCanceled(true);
                triggerUltimateHorrorEvent(player);
                return;
            }

            // First step of the two-step code: the first phrase prints a prompt and sets the flag,
            // but only while the flag is still false.
            if (message.equals("cheat code") && !hasUsedCheat.getOrDefault(playerId, false)) {
                player.sendSystemMessage(Component.literal("§eEnter your cheat code (e.g., 'cheater 777') in chat..."));
                hasUsedCheat.put(playerId, true);
                event.setCanceled(true);
                return;
            }

            // Because the flag stays true, every later message equal to the second phrase hands
            // out another gear set. There is no return here, so handleNullResponses still runs,
            // but the second phrase matches none of its cases.
            if (hasUsedCheat.getOrDefault(playerId, false) && message.equals("cheater 777")) {
                giveCheatGear(player);
                player.sendSystemMessage(Component.literal("§aCheat code activated! Enjoy your gear!"));
                hasUsedCheat.put(playerId, true);
                event.setCanceled(true);
            }

            // Reached by every message not returned from above, including the one just cancelled
            // by the cheat branch.
            handleNullResponses(player, message);
        }

        /**
         * Gives a newly logged-in server player the same starting state as the tick handler. The
         * same marker check means a returning player keeps their existing values.
         */
        @SubscribeEvent
        public static void onPlayerJoin(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof ServerPlayer) {
                ServerPlayer player = (ServerPlayer) event.getEntity();
                UUID playerId = player.getUUID();

                if (!lastEventTime.containsKey(playerId)) {
                    lastEventTime.put(playerId, player.level().getGameTime());
                    playerParanoiaLevel.put(playerId, 0);
                    hasUsedCheat.put(playerId, false);
                    simulatedDay.put(playerId, 1L);
                    corruptionLevel.put(playerId, 0);
                    isInNightmare.put(playerId, false);
                    sanityLevel.put(playerId, 100);
                    isCorrupted.put(playerId, false);
                    playerAchievements.put(playerId, ConcurrentHashMap.newKeySet());
                    renderDistance.put(playerId, 10);
                    worldAge.put(playerId, 0L);
                    dailyCorruption.put(playerId, 0);
                    lastDayCheck.put(playerId, player.level().getGameTime());
                    worldDowngraded.put(playerId, false);
                }
            }
        }
    }

    /**
     * Counts one in-game day per player once 24000 game ticks have passed since the last counted
     * day, then announces it, rewrites blocks around the player and, from day 5, runs the one-time
     * downgrade. Example: a player first seen at game time 1000 has day 1 counted at 25000 with 2%
     * corruption, and the next check waits for 49000.
     */
    private static void checkDailyProgression(ServerPlayer player) {
        UUID playerId = player.getUUID();
        Level level = player.level();
        long currentTime = level.getGameTime();
        long lastCheck = lastDayCheck.getOrDefault(playerId, 0L);

        // The span is measured from the tick that counted, not from an ideal boundary, and only
        // one day is added per check. Ticks spent offline therefore add at most one day when the
        // player returns.
        if (currentTime - lastCheck >= 24000) {
            long worldDays = worldAge.getOrDefault(playerId, 0L) + 1;
            worldAge.put(playerId, worldDays);
            lastDayCheck.put(playerId, currentTime);

            // Two percent per day, capped at 100 from day 50: day 7 gives 14 and day 30 gives 60.
            int newDailyCorruption = Math.min((int)(worldDays * 2), 100);
            dailyCorruption.put(playerId, newDailyCorruption);

            announceDailyProgression(player, worldDays, newDailyCorruption);

            applyDailyWorldDestruction(player, worldDays);

            // Runs on the first counted day at or above 5; the flag stops it on every later day.
            if (worldDays >= 5 && !worldDowngraded.getOrDefault(playerId, false)) {
                initiateWorldDowngrade(player);
                worldDowngraded.put(playerId, true);
            }
        }
    }

    /**
     * Sends the day banner and percent to chat, then a tier line for days 1, 5, 10 and 20 and for
     * every day from 30 on. It also awards the day-7, day-30 and day-100 achievements, so day 30
     * receives both the final tier line and its achievement.
     */
    private static void announceDailyProgression(ServerPlayer player, long day, int corruption) {
        player.displayClientMessage(Component.literal("§4§l=== DAY " + day + " ==="), false);
        player.displayClientMessage(Component.literal("§cWorld Corruption: " + corruption + "%"), false);

        if (day == 1) {
            player.sendSystemMessage(Component.literal("§7The world feels... different..."));
        } else if (day == 5) {
            player.sendSystemMessage(Component.literal("§4§lThe world is starting to break down..."));
        } else if (day == 10) {
            player.sendSystemMessage(Component.literal("§0§lReality is becoming unstable..."));
        } else if (day == 20) {
            player.sendSystemMessage(Component.literal("§4§k§lTHE WORLD IS DYING"));
        } else if (day >= 30) {
            player.sendSystemMessage(Component.literal("§0§k§lTHERE IS NO ESCAPE"));
        }

        if (day == 7) giveAchievement(player, "Week Survivor");
        if (day == 30) giveAchievement(player, "Month in Hell");
        if (day == 100) giveAchievement(player, "Century of Corruption");
    }

    /**
     * Rewrites random blocks in a box around the player once per counted day and may spawn mobs
     * unlocked by the day. The box spans the player's position ±radius horizontally and ±10
     * vertically, with radius = min(2 * day, 50) and a per-block chance of min(0.01 * day, 0.3).
     */
    private static void applyDailyWorldDestruction(ServerPlayer player, long day) {
        if (!(player.level() instanceof ServerLevel)) return;

        ServerLevel level = (ServerLevel) player.level();
        BlockPos center = player.blockPosition();

        // Day 3: radius 6 gives 13 × 21 × 13 = 3549 positions at 3% each, about 106 picks, half of
        // which become cobblestone. Day 25: radius 50 gives 101 × 21 × 101 = 214221 positions at
        // 25%, about 53555 picks.
        int destructionRadius = Math.min((int)(day * 2), 50);
        double destructionChance = Math.min(day * 0.01, 0.3);

        for (int x = -destructionRadius; x <= destructionRadius; x++) {
            for (int y = -10; y <= 10; y++) {
                for (int z = -destructionRadius; z <= destructionRadius; z++) {
                    if (random.nextDouble() < destructionChance) {
                        BlockPos pos = center.offset(x, y, z);

                        // Before day 10, a picked block has an even chance of becoming cobblestone
                        // whatever it was, air included.
                        if (day < 10) {
                            if (random.nextBoolean()) {
                                // Flag 3 on each setBlock both updates neighbouring blocks and
                                // sends the change to clients.
                                level.setBlock(pos, Blocks.COBBLESTONE.defaultBlockState(), 3);
                            }
                        } else if (day < 20) {
                            BlockState currentBlock = level.getBlockState(pos);
                            if (currentBlock.is(Blocks.DEEPSLATE)) {
                                level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
                            }
                        } else if (day < 30) {
                            if (random.nextDouble() < 0.1) {
                                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                            } else {
                                Block[] corruptBlocks = {
                                        Blocks.BEDROCK, Blocks.CRYING_OBSIDIAN, Blocks.BLACKSTONE
                                };
                                level.setBlock(pos, corruptBlocks[random.nextInt(corruptBlocks.length)].defaultBlockState(), 3);
                            }
                        } else {
                            if (random.nextDouble() < 0.2) {
                                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                            } else {
                                Block[] voidBlocks = {
                                        Blocks.BARRIER, Blocks.STRUCTURE_VOID, Blocks.BEDROCK
                                };
                                level.setBlock(pos, voidBlocks[random.nextInt(voidBlocks.length)].defaultBlockState(), 3);
                            }
                        }
                    }
                }
            }
        }

        // Each spawn roll is independent once its day is reached: 30% from day 3, 20% from day 7
        // and 10% from day 15.
        if (day >= 3 && random.nextDouble() < 0.3) {
            spawnNullEntity(player);
        }

        if (day >= 7 && random.nextDouble() < 0.2) {
            spawnShadowFigure(player);
        }

        if (day >= 15 && random.nextDouble() < 0.1) {
            spawnVoidWalker(player);
        }
    }

    /**
     * Applies standing effects every tick, in tiers of the daily corruption percent. The tiers are
     * cumulative, so at 100 every block below runs.
     */
    private static void applyDailyCorruptionEffects(ServerPlayer player) {
        UUID playerId = player.getUUID();
        int dailyCorr = dailyCorruption.getOrDefault(playerId, 0);
        long worldDays = worldAge.getOrDefault(playerId, 0L);

        if (dailyCorr >= 20) {
            // The stored distance drops by one for each 10 percent, with a floor of 2: 20 gives 8,
            // 60 gives 4, and 80 or more gives 2.
            renderDistance.put(playerId, Math.max(2, 10 - (dailyCorr / 10)));
            // One percent a tick means blindness is expected every 100 ticks, about every 5
            // seconds.
            if (random.nextDouble() < 0.01) {
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0));
            }
        }

        if (dailyCorr >= 40) {
            if (random.nextDouble() < 0.005 && player.level() instanceof ServerLevel) {
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.AMBIENT_CAVE, SoundSource.AMBIENT, 2.0f, 0.3f);
            }
        }

        if (dailyCorr >= 60) {
            // Combined with the 1% roll inside randomTeleport, a teleport happens with chance
            // 0.001 × 0.01 = 0.00001 per tick.
            if (random.nextDouble() < 0.001) {
                randomTeleport(player);
            }
            if (random.nextDouble() < 0.01) {
                corruptRandomItem(player);
            }
        }

        if (dailyCorr >= 80) {
            // One point a tick takes paranoia from 0 to 100 in 100 ticks. onPlayerTick then runs
            // the final horror, which resets it to 0, so at this tier the cycle repeats about
            // every 5 seconds unless other effects add more.
            increaseParanoia(player, 1);
            if (random.nextDouble() < 0.02) {
                spawnNullEntity(player);
            }
        }

        if (dailyCorr >= 100) {
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 10, 1));
            // Five percent a tick means a reality collapse is expected every 20 ticks, about once
            // a second.
            if (random.nextDouble() < 0.05) {
                triggerRealityCollapse(player);
            }
        }
    }

    /**
     * One-time downgrade from day 5. After the messages, if the player stands below y 10, every
     * deepslate block in the 9 × 9 × 9 cube around them becomes stone. The achievement is given
     * whatever the height.
     */
    private static void initiateWorldDowngrade(ServerPlayer player) {
        player.sendSystemMessage(Component.literal("§4§lWORLD DOWNGRADE INITIATED"));
        player.displayClientMessage(Component.literal("§c§kThe world is reverting..."), false);

        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();

            if (player.getY() < 10) {
                for (int x = -4; x <= 4; x++) {
                    for (int y = -4; y <= 4; y++) {
                        for (int z = -4; z <= 4; z++) {
                            BlockPos pos = center.offset(x, y, z);
                            BlockState state = level.getBlockState(pos);
                            if (state.is(Blocks.DEEPSLATE)) {
                                level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
                            }
                        }
                    }
                }
            }
        }

        giveAchievement(player, "Downgraded - World Regression");
    }

    /**
     * Picks one slot at random from the whole container; an empty slot means nothing happens and
     * no message is sent. A non-empty stack is replaced by a single wither rose or skeleton skull,
     * whatever its count.
     */
    private static void corruptRandomItem(ServerPlayer player) {
        int slot = random.nextInt(player.getInventory().getContainerSize());
        ItemStack item = player.getInventory().getItem(slot);

        if (!item.isEmpty()) {
            if (random.nextBoolean()) {
                player.getInventory().setItem(slot, new ItemStack(Items.WITHER_ROSE, 1));
            } else {
                player.getInventory().setItem(slot, new ItemStack(Items.SKELETON_SKULL, 1));
            }
            player.sendSystemMessage(Component.literal("§4An item in your inventory feels... wrong..."));
        }
    }

    /**
     * Response to the two hostile chat phrases. It applies long, strong effects and plays 20
     * rounds of four loud sounds, 80 sounds at once. It then forces every tracked value to its
     * worst, adds 10 to the day count, destroys terrain and spawns a large group of mobs around
     * the player.
     */
    private static void triggerUltimateHorrorEvent(ServerPlayer player) {
        UUID playerId = player.getUUID();

        player.displayClientMessage(Component.literal("§4§l§k§nFUCK YOU TOO"), false);
        player.displayClientMessage(Component.literal("§4§l§nYOU ARE NOT GOD"), false);
        player.displayClientMessage(Component.literal("§0§k§lTHE WORLD BREAKS FOR YOU"), false);

        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 400, 3));
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 600, 3));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 800, 5));
        player.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 2));

        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();

            for (int i = 0; i < 20; i++) {
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 10.0f, 0.1f + random.nextFloat());
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 8.0f, 0.2f);
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.GHAST_SCREAM, SoundSource.HOSTILE, 6.0f, 0.3f);
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.ENDER_DRAGON_DEATH, SoundSource.HOSTILE, 5.0f, 0.5f);
            }
        }

        isCorrupted.put(playerId, true);
        corruptionLevel.put(playerId, 100);
        playerParanoiaLevel.put(playerId, 100);
        sanityLevel.put(playerId, 0);
        renderDistance.put(playerId, 2);
        dailyCorruption.put(playerId, 100);
        // The daily percent of 100 set above lasts only until the next counted day recomputes it.
        // A player on day 3 moves to 13 here, and the next day counted is 14, giving 28%, a
        // destruction radius of 28 and a 14% block chance.
        worldAge.put(playerId, worldAge.getOrDefault(playerId, 0L) + 10);

        startMassiveWorldDestruction(player);

        spawnHorrorArmy(player);

        player.sendSystemMessage(Component.literal("§0§k§lREALITY IS BREAKING"));
        player.sendSystemMessage(Component.literal("§4§k§lYOU HAVE ANGERED THE VOID"));

        giveAchievement(player, "CURSED - Angered the Void");
    }

    /**
     * Rewrites blocks in cubes of half-size 1 to 50 around the player, each over its whole volume,
     * so a block near the centre is rolled once per enclosing cube, up to 50 times. The cubes hold
     * 3³ + 5³ + … + 101³ = 13527800 positions in all. About 40% of them are set, roughly 5.4
     * million setBlock calls, with 30% of those set to air.
     */
    private static void startMassiveWorldDestruction(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;

        ServerLevel level = (ServerLevel) player.level();
        BlockPos center = player.blockPosition();

        for (int radius = 1; radius <= 50; radius++) {
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        if (random.nextDouble() < 0.4) {
                            BlockPos pos = center.offset(x, y, z);

                            if (random.nextDouble() < 0.3) {
                                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                            } else {
                                Block[] corruptBlocks = {
                                        Blocks.BEDROCK, Blocks.CRYING_OBSIDIAN, Blocks.BLACKSTONE,
                                        Blocks.REDSTONE_BLOCK, Blocks.SOUL_SAND, Blocks.MAGMA_BLOCK,
                                        Blocks.NETHERRACK, Blocks.SOUL_FIRE, Blocks.WITHER_ROSE
                                };
                                level.setBlock(pos, corruptBlocks[random.nextInt(corruptBlocks.length)].defaultBlockState(), 3);
                            }
                        }
                    }
                }
            }
        }

        // Ten extra shafts are centred at horizontal offsets from −30 to 29 on the player's level.
        for (int i = 0; i < 10; i++) {
            BlockPos voidCenter = center.offset(
                    random.nextInt(60) - 30,
                    0,
                    random.nextInt(60) - 30
            );
            createVoidHole(level, voidCenter);
        }
    }

    /**
     * Clears an 11 × 11 column from 20 blocks below to 5 above the centre, 11 × 11 × 26 = 3146
     * positions, all set to air.
     */
    private static void createVoidHole(ServerLevel level, BlockPos center) {
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                for (int y = -20; y <= 5; y++) {
                    BlockPos pos = center.offset(x, y, z);
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                }
            }
        }
    }

    /**
     * Makes 88 spawn calls in all: 20 rounds of two, 15 rounds of three, then three single bosses.
     * Each helper also sends its own chat line, so the player receives one message per call.
     */
    private static void spawnHorrorArmy(ServerPlayer player) {

        for (int i = 0; i < 20; i++) {
            spawnMobileNull(player);
            spawnKillerNull(player);
        }

        for (int i = 0; i < 15; i++) {
            spawnShadowFigure(player);
            spawnVoidWalker(player);
            spawnSoulReaper(player);
        }

        spawnCorruptedWither(player);
        spawnCorruptedGhast(player);
        spawnDarkAngel(player);
    }

    /**
     * Spawns a fast, armoured zombie with 1 health within −10 to 9 blocks of the player on both
     * horizontal axes, and schedules its removal 200 ticks (10 seconds) later. The chat line is
     * sent even when no mob is created.
     */
    private static void spawnMobileNull(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Zombie mobileNull = EntityType.ZOMBIE.create(level);

            if (mobileNull != null) {
                mobileNull.setPos(
                        player.getX() + random.nextInt(20) - 10,
                        player.getY(),
                        player.getZ() + random.nextInt(20) - 10
                );
                mobileNull.setCustomName(Component.literal("§0§kMobile NULL"));
                mobileNull.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.8);
                mobileNull.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3.0);
                // Setting the base maximum first and then the current health to match leaves the
                // mob at a full health of 1, so one hit kills it.
                mobileNull.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1.0);
                mobileNull.setHealth(1.0f);

                mobileNull.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
                mobileNull.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
                mobileNull.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
                mobileNull.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));

                // These goals are added on top of the zombie's own; the priority-1 melee attack
                // runs before the look goal.
                mobileNull.goalSelector.addGoal(1, new MeleeAttackGoal(mobileNull, 1.5, true));
                mobileNull.goalSelector.addGoal(2, new LookAtPlayerGoal(mobileNull, Player.class, 16.0f));
                mobileNull.targetSelector.addGoal(1, new HurtByTargetGoal(mobileNull));

                level.addFreshEntity(mobileNull);

                scheduleEntityRemoval(level, mobileNull, 200);
            }
        }
        player.sendSystemMessage(Component.literal("§0§kMobile NULL approaches..."));
    }

    /**
     * Spawns a slow zombie with 100 health and 1000 attack damage within −15 to 14 blocks of the
     * player, with all armour slots emptied. Unlike the other null zombies it gets no scheduled
     * removal.
     */
    private static void spawnKillerNull(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Zombie killerNull = EntityType.ZOMBIE.create(level);

            if (killerNull != null) {
                killerNull.setPos(
                        player.getX() + random.nextInt(30) - 15,
                        player.getY(),
                        player.getZ() + random.nextInt(30) - 15
                );
                killerNull.setCustomName(Component.literal("§4§k§lNULL_7"));
                killerNull.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5);
                killerNull.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1000.0);
                killerNull.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0);
                killerNull.setHealth(100.0f);

                killerNull.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
                killerNull.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
                killerNull.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
                killerNull.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);

                killerNull.goalSelector.addGoal(1, new MeleeAttackGoal(killerNull, 1.0, true));
                killerNull.goalSelector.addGoal(2, new LookAtPlayerGoal(killerNull, Player.class, 32.0f));
                killerNull.targetSelector.addGoal(1, new HurtByTargetGoal(killerNull));

                level.addFreshEntity(killerNull);
            }
        }
        player.sendSystemMessage(Component.literal("§4§k§lNULL_7 has been summoned..."));
    }

    /**
     * Spawns a vex 5 to 9 blocks above the player and −10 to 9 blocks away horizontally, lasting
     * at most 400 ticks (20 seconds). Its stock goals are removed first so it only floats and
     * wanders. The attack and retaliation goals are added only when attack is true.
     */
    private static void spawnFlyingNull(ServerPlayer player, boolean attack) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Vex flyingNull = EntityType.VEX.create(level);

            if (flyingNull != null) {
                flyingNull.setPos(
                        player.getX() + random.nextInt(20) - 10,
                        player.getY() + 5 + random.nextInt(5),
                        player.getZ() + random.nextInt(20) - 10
                );
                flyingNull.setCustomName(Component.literal("§0§kFlying NULL"));
                flyingNull.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0);
                flyingNull.setHealth(20.0f);

                flyingNull.goalSelector.removeAllGoals(goal -> true);
                flyingNull.targetSelector.removeAllGoals(goal -> true);

                flyingNull.goalSelector.addGoal(0, new FloatGoal(flyingNull));
                flyingNull.goalSelector.addGoal(1, new RandomStrollGoal(flyingNull, 1.0, 10));

                if (attack) {
                    flyingNull.goalSelector.addGoal(2, new MeleeAttackGoal(flyingNull, 1.0, true));
                    flyingNull.targetSelector.addGoal(1, new HurtByTargetGoal(flyingNull));
                }

                level.addFreshEntity(flyingNull);
                scheduleEntityRemoval(level, flyingNull, 400);
            }
        }
    }

    /**
     * Night-time swarm started by the "null" chat phrase. It saves and sets the sky clock and
     * records an end time 400 game ticks (20 seconds) ahead. It then spawns ten non-attacking
     * flyers, plays sounds and particles, applies darkness and nausea, and costs 20 paranoia and
     * 15 sanity.
     */
    private static void triggerNullSwarmEvent(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;

        ServerLevel level = (ServerLevel) player.level();
        UUID playerId = player.getUUID();

        // Day time and game time are different clocks. Day time is the settable sky clock, and it
        // is saved here so onPlayerTick can put it back. Calling this again before the end time
        // keeps the time saved at the swarm's start.
        long currentTime = level.getDayTime();
        previousTime.putIfAbsent(playerId, currentTime);
        // Setting 13000 moves the sky clock to nightfall for every player in the level, not only
        // this one.
        level.setDayTime(13000);
        nullEventEndTime.put(playerId, level.getGameTime() + 400);

        for (int i = 0; i < 10; i++) {
            spawnFlyingNull(player, false);
        }

        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.AMBIENT_CAVE, SoundSource.AMBIENT, 2.0f, 0.3f);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.WARDEN_ROAR, SoundSource.HOSTILE, 3.0f, 0.5f);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.GHAST_SCREAM, SoundSource.HOSTILE, 2.0f, 0.4f);

        level.sendParticles(ParticleTypes.SOUL,
                player.getX(), player.getY(), player.getZ(),
                100, 10.0, 10.0, 10.0, 0.5);
        level.sendParticles(ParticleTypes.ASH,
                player.getX(), player.getY(), player.getZ(),
                50, 5.0, 5.0, 5.0, 0.3);

        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 400, 1));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 2));

        player.sendSystemMessage(Component.literal("§0§kThe null swarm descends from the void..."));
        player.displayClientMessage(Component.literal("§4§lTHE NIGHT CONSUMES ALL"), false);

        increaseParanoia(player, 20);
        // Sanity is floored at 0: from 10 it goes to 0, not to −5.
        sanityLevel.put(playerId, Math.max(sanityLevel.getOrDefault(playerId, 100) - 15, 0));
    }

    /**
     * Runs on the server thread once the given number of server ticks has passed; 200 ticks is
     * 10 s at 20 ticks a second.
     */
    private static void scheduleEntityRemoval(ServerLevel level, LivingEntity entity, int ticks) {
        TheBrokenCriptTwoMod.queueServerWork(ticks, () -> {
            // The alive check skips mobs already killed or removed, so they get no second discard
            // and no sounds.
            if (entity.isAlive()) {
                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                        SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 3.0f, 0.1f);
                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                        SoundEvents.GHAST_SCREAM, SoundSource.HOSTILE, 2.0f, 0.3f);
                entity.discard();
            }
        });
    }

    /**
     * Per-tick effects for a player flagged as corrupted. The stored distance drops by one per
     * tick to a floor of 2, reaching it from 10 in 8 ticks. A 10-tick blindness or darkness effect
     * is reapplied depending on day or night, and occasional rolls place a block or play a sound.
     */
    private static void applyCorruptedWorldEffects(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;

        ServerLevel level = (ServerLevel) player.level();

        int distance = renderDistance.getOrDefault(player.getUUID(), 10);
        if (distance > 2) {
            renderDistance.put(player.getUUID(), Math.max(2, distance - 1));
        }

        if (level.isDay()) {
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 10, 0, false, false));
        } else {
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 10, 2, false, false));
        }

        // Five percent a tick places redstone or blackstone at offsets −20..19, −10..9 and −20..19
        // from the player, replacing whatever is there.
        if (random.nextDouble() < 0.05) {
            BlockPos pos = player.blockPosition().offset(
                    random.nextInt(40) - 20,
                    random.nextInt(20) - 10,
                    random.nextInt(40) - 20
            );
            if (random.nextBoolean()) {
                level.setBlock(pos, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
            } else {
                level.setBlock(pos, Blocks.BLACKSTONE.defaultBlockState(), 3);
            }
        }

        if (random.nextDouble() < 0.01) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.AMBIENT_CAVE, SoundSource.AMBIENT, 2.0f, 0.5f);
        }
    }

    /**
     * Unlocks a named achievement once per player. The set's add returns false for a name already
     * held, so repeats send no message and no sound. The put stores a newly created set for a
     * player who had none.
     */
    private static void giveAchievement(ServerPlayer player, String achievement) {
        UUID playerId = player.getUUID();
        Set<String> achievements = playerAchievements.getOrDefault(playerId, ConcurrentHashMap.newKeySet());

        if (achievements.add(achievement)) {
            playerAchievements.put(playerId, achievements);
            player.sendSystemMessage(Component.literal("§6Achievement Unlocked: §e" + achievement));

            if (player.level() instanceof ServerLevel) {
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }
    }

    /**
     * Picks one of 85 events, each with chance 1/85. With the 0.003 per-tick roll, each event
     * comes out at about 0.0000353 per tick, and several events roll again inside, so their real
     * rate is lower still.
     */
    private static void triggerRandomEvent(ServerPlayer player) {

        int eventType = random.nextInt(85);
        switch (eventType) {
            case 0: spawnDiamondChest(player); break;
            case 1: showScreenMessage(player); break;
            case 2: spawnBlock431434(player); break;
            case 3: throwPlayerUp(player); break;
            case 4: cameraGlitch(player); break;
            case 5: screamer(player); break;
            case 6: spawnFloatingBlock(player); break;
            case 7: disableChat(player); break;
            case 8: changeTime(player); break;
            case 9: itemDropGlitch(player); break;
            case 10: ominousSound(player); break;
            case 11: spawnMusicDisc(player); break;
            case 12: griefBase(player); break;
            case 13: showWindowMessage(player); break;
            case 14: spawnHelloBlock(player); break;
            case 15: openGLError(player); break;
            case 16: giveRandomAchievement(player); break;
            case 17: spawnFakePlayer(player); break;
            case 18: blueScreen(player); break;
            case 19: vhsFilter(player); break;
            case 20: serverMessages(player); break;
            case 21: despawnMobs(player); break;
            case 22: teleportToAir(player); break;
            case 23: applyDebuffs(player); break;
            case 24: spawnBloodyTrail(player); break;
            case 25: voiceInHead(player); break;
            case 26: randomTeleport(player); break;
            case 27: creepyLaugh(player); break;
            case 28: increaseParanoia(player, 10); break;
            case 29: spawnSignWithError(player); break;
            case 30: spawnNullEntity(player); break;
            case 31: corruptionParticles(player); break;
            case 32: fakeDeathScreen(player); break;
            case 33: spawnShadowFigure(player); break;
            case 34: bedrockTrap(player); break;
            case 35: nullWhisper(player); break;
            case 36: corruptedChest(player); break;
            case 37: mirrorWorld(player); break;
            case 38: bloodRain(player); break;
            case 39: ghostlyVoices(player); break;
            case 40: spawnCorruptedVillager(player); break;
            case 41: timeLoop(player); break;
            case 42: spawnNightmareCreature(player); break;
            case 43: realityGlitch(player); break;
            case 44: spawnVoidWalker(player); break;
            case 45: cursedItems(player); break;
            case 46: spawnDarkness(player); break;
            case 47: memoryLoss(player); break;
            case 48: spawnWhisperer(player); break;
            case 49: falseHope(player); break;
            case 50: spawnCorruptedEnderman(player); break;
            case 51: nightmareFog(player); break;
            case 52: spawnSoulReaper(player); break;
            case 53: corruptedMusic(player); break;
            case 54: spawnPhantomPlayer(player); break;
            case 55: voidHole(player); break;
            case 56: spawnCorruptedCreeper(player); break;
            case 57: falseDeath(player); break;
            case 58: spawnNullGuardian(player); break;
            case 59: corruptedPortal(player); break;
            case 60: spawnDarkMimic(player); break;
            case 61: sanityDrain(player); break;
            case 62: spawnCorruptedWither(player); break;
            case 63: nightmareVision(player); break;
            case 64: spawnVoidSpider(player); break;
            case 65: corruptedRedstone(player); break;
            case 66: spawnNightStalker(player); break;
            case 67: falseEscape(player); break;
            case 68: spawnCorruptedGhast(player); break;
            case 69: darkRitual(player); break;
            case 70: spawnNullWitch(player); break;
            case 71: corruptedBeacon(player); break;
            case 72: spawnDarkAngel(player); break;
            case 73: finalCorruption(player); break;
            case 74: spawnMobileNull(player); break;
            case 75: spawnKillerNull(player); break;
            case 76: createMassiveVoidHole(player); break;
            case 77: corruptPlayerInventory(player); break;
            case 78: spawnNullArmy(player); break;
            case 79: triggerRealityCollapse(player); break;
            case 80: deepslateToStoneConversion(player); break;
            case 81: spawnTestificate(player); break;
            case 82: voidFogEffect(player); break;
            case 83: breakBedrockEffect(player); break;
            case 84: oldCaveGeneration(player); break;
        }
    }

    /**
     * Runs only below y 10, where each deepslate block in the 9 × 9 × 9 cube has a 1% chance of
     * becoming stone. The message is sent whenever the height test passes, even if no block
     * changed.
     */
    private static void deepslateToStoneConversion(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;
        ServerLevel level = (ServerLevel) player.level();

        BlockPos center = player.blockPosition();
        if (player.getY() < 10) {
            for (int x = -4; x <= 4; x++) {
                for (int y = -4; y <= 4; y++) {
                    for (int z = -4; z <= 4; z++) {
                        BlockPos pos = center.offset(x, y, z);
                        BlockState state = level.getBlockState(pos);
                        if (state.is(Blocks.DEEPSLATE) && random.nextDouble() < 0.01) {
                            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
                        }
                    }
                }
            }
            player.sendSystemMessage(Component.literal("§8The deep stone reverts to its ancient form..."));
        }
    }

    /**
     * Half the time it spawns a 20-health zombie 5 blocks along +x and announces it; otherwise it
     * does nothing at all.
     */
    private static void spawnTestificate(ServerPlayer player) {
        if (player.level() instanceof ServerLevel && random.nextBoolean()) {
            ServerLevel level = (ServerLevel) player.level();
            Zombie testificate = EntityType.ZOMBIE.create(level);
            if (testificate != null) {
                testificate.moveTo(player.getX() + 5, player.getY(), player.getZ());
                testificate.setCustomName(Component.literal("§eTESTIFICATE"));
                testificate.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0);
                testificate.setHealth(20.0f);
                level.addFreshEntity(testificate);
            }
            player.sendSystemMessage(Component.literal("§eA TESTIFICATE appears..."));
        }
    }

    /**
     * Acts only below y −50; elsewhere the event passes without effect.
     */
    private static void voidFogEffect(ServerPlayer player) {
        if (player.getY() < -50) {
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 1));
            player.displayClientMessage(Component.literal("§0§lVOID FOG ENGULFS YOU"), false);
        }
    }

    /**
     * Acts only when the block under the player's feet is bedrock; then, with chance 0.001, that
     * block becomes air and the player is told.
     */
    private static void breakBedrockEffect(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().below();

            if (level.getBlockState(pos).is(Blocks.BEDROCK) && random.nextDouble() < 0.001) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                player.sendSystemMessage(Component.literal("§8The bedrock crumbles away..."));
            }
        }
    }

    /**
     * Builds a 7 × 5 × 7 stone box around the player. Every shell position, where x or z is ±3 or
     * y is ±2, becomes stone, and each of the 5 × 3 × 5 = 75 inner positions has a 30% chance of
     * becoming air, about 22 in all.
     */
    private static void oldCaveGeneration(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;
        ServerLevel level = (ServerLevel) player.level();

        BlockPos center = player.blockPosition();
        for (int x = -3; x <= 3; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -3; z <= 3; z++) {
                    BlockPos pos = center.offset(x, y, z);
                    if (Math.abs(x) == 3 || Math.abs(z) == 3 || y == -2 || y == 2) {
                        level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
                    } else if (random.nextDouble() < 0.3) {
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    }
                }
            }
        }

        player.sendSystemMessage(Component.literal("§8The caves feel... older..."));
    }

    /**
     * Clears a 21 × 21 column from the player's level down 30 blocks, 21 × 21 × 31 = 13671
     * positions, so the player falls. It then sends 100 bursts of 20 portal particles and adds 30
     * paranoia.
     */
    private static void createMassiveVoidHole(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;
        ServerLevel level = (ServerLevel) player.level();

        BlockPos center = player.blockPosition();

        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                for (int y = -30; y <= 0; y++) {
                    BlockPos pos = center.offset(x, y, z);
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                }
            }
        }

        for (int i = 0; i < 100; i++) {
            BlockPos particlePos = center.offset(
                    random.nextInt(20) - 10,
                    random.nextInt(10),
                    random.nextInt(20) - 10
            );
            level.sendParticles(ParticleTypes.PORTAL,
                    particlePos.getX(), particlePos.getY(), particlePos.getZ(),
                    20, 2.0, 2.0, 2.0, 0.5);
        }

        player.sendSystemMessage(Component.literal("§0§lA MASSIVE VOID OPENS"));
        increaseParanoia(player, 30);
    }

    /**
     * Each non-empty slot has a 50% chance of replacement: half become wither roses keeping the
     * stack's count, the rest a single skeleton skull. The message is sent even when nothing
     * changed.
     */
    private static void corruptPlayerInventory(ServerPlayer player) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack item = player.getInventory().getItem(i);
            if (!item.isEmpty() && random.nextDouble() < 0.5) {
                if (random.nextBoolean()) {
                    player.getInventory().setItem(i, new ItemStack(Items.WITHER_ROSE, item.getCount()));
                } else {
                    player.getInventory().setItem(i, new ItemStack(Items.SKELETON_SKULL, 1));
                }
            }
        }
        player.sendSystemMessage(Component.literal("§4§lYour items are CORRUPTED"));
    }

    /**
     * Makes ten calls to spawnNullEntity, so before the army line the player also receives ten
     * detection messages and ten 10% achievement rolls.
     */
    private static void spawnNullArmy(ServerPlayer player) {
        for (int i = 0; i < 10; i++) {
            spawnNullEntity(player);
        }
        player.sendSystemMessage(Component.literal("§0§k§lTHE NULL ARMY RISES"));
    }

    /**
     * Applies long nausea and darkness, then makes five randomTeleport calls, each of which moves
     * the player only 1% of the time, so at least one move happens with chance 1 − 0.99⁵ ≈ 4.9%.
     * Three mobs then spawn, paranoia rises by 50 and sanity drops to 0.
     */
    private static void triggerRealityCollapse(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, 5));
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 400, 3));

        for (int i = 0; i < 5; i++) {
            randomTeleport(player);
        }

        spawnShadowFigure(player);
        spawnVoidWalker(player);
        spawnSoulReaper(player);

        player.displayClientMessage(Component.literal("§4§k§lREALITY IS COLLAPSING"), false);
        increaseParanoia(player, 50);
        sanityLevel.put(player.getUUID(), 0);
    }

    /**
     * Picks one of ten names. They carry a formatting prefix, so they are stored as entries
     * separate from the plain names given elsewhere.
     */
    private static void giveRandomAchievement(ServerPlayer player) {
        String[] achievements = {
                "§6Here I am", "§6nullnullnull", "§6???", "§6[REDACTED]",
                "§6Void Walker", "§6Shadow Touched", "§6Corrupted Soul",
                "§6Time Traveler", "§6Reality Breaker", "§6Downgrade Survivor"
        };
        String achievement = achievements[random.nextInt(achievements.length)];
        giveAchievement(player, achievement);
    }

    /**
     * Places a chest one block above the player's feet, replacing that block, and puts one diamond
     * in each of slots 0 to 9. The instanceof check skips the filling if no chest block entity is
     * present there.
     */
    private static void spawnDiamondChest(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().above();
            level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
            if (level.getBlockEntity(pos) instanceof net.minecraft.world.level.block.entity.ChestBlockEntity) {
                net.minecraft.world.level.block.entity.ChestBlockEntity chest =
                        (net.minecraft.world.level.block.entity.ChestBlockEntity) level.getBlockEntity(pos);
                for (int i = 0; i < 10; i++) {
                    chest.setItem(i, new ItemStack(Items.DIAMOND, 1));
                }
            }
            player.sendSystemMessage(Component.literal("§7A chest appeared nearby..."));
        }
    }

    /**
     * Shows one of six lines in chat (false selects chat over the action bar) with a low-pitched
     * cave sound.
     */
    private static void showScreenMessage(ServerPlayer player) {

        String[] messages = {
                "§4I see you", "§cHelp us", "§4You are not alone",
                "§cWatch out", "§4Behind you", "§cI am here"
        };
        String message = messages[random.nextInt(messages.length)];
        player.displayClientMessage(Component.literal(message), false);
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.AMBIENT_CAVE, SoundSource.AMBIENT, 1.0f, 0.5f);
        }
    }

    /**
     * Places black concrete at the player's foot level, −5 to 4 blocks away on both horizontal
     * axes, replacing the block there.
     */
    private static void spawnBlock431434(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().offset(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
            level.setBlock(pos, Blocks.BLACK_CONCRETE.defaultBlockState(), 3);
            player.sendSystemMessage(Component.literal("§0§k431434"));
        }
    }

    /**
     * Sets the vertical speed to 2.0 while keeping horizontal motion. hurtMarked makes the server
     * send the new velocity to the client.
     */
    private static void throwPlayerUp(ServerPlayer player) {

        Vec3 currentMotion = player.getDeltaMovement();
        player.setDeltaMovement(currentMotion.x, 2.0, currentMotion.z);
        player.hurtMarked = true;
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 0.5f, 1.5f);
        }
    }

    /**
     * A second call while a glitch is running restarts it at 100 ticks.
     */
    private static void cameraGlitch(ServerPlayer player) {
        cameraGlitchTimer.put(player.getUUID(), 100);
        player.sendSystemMessage(Component.literal("§c§kGLITCH"));
    }

    /**
     * Plays three sonic booms at once, gives 40 ticks of blindness and darkness and shows an error
     * banner, with a 50% chance of 4 magic damage (two hearts).
     */
    private static void screamer(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 40, 0, false, false));
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();

            for (int i = 0; i < 3; i++) {
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 3.0f, 0.3f);
            }
        }
        player.displayClientMessage(Component.literal("§4§k§lERROR ERROR ERROR"), false);
        if (random.nextBoolean()) {
            player.hurt(player.damageSources().magic(), 4.0f);
        }
    }

    /**
     * Places one of four blocks 10 to 29 blocks above the player and −15 to 14 blocks away
     * horizontally; water placed this way flows.
     */
    private static void spawnFloatingBlock(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().offset(
                    random.nextInt(30) - 15,
                    random.nextInt(20) + 10,
                    random.nextInt(30) - 15
            );
            Block[] blocks = {Blocks.WATER, Blocks.NETHERRACK, Blocks.BEDROCK, Blocks.OBSIDIAN};
            level.setBlock(pos, blocks[random.nextInt(blocks.length)].defaultBlockState(), 3);
        }
    }

    private static void disableChat(ServerPlayer player) {
        chatDisabled.put(player.getUUID(), true);
        player.sendSystemMessage(Component.literal("§c§lChat has been disabled."));
    }

    /**
     * Jumps the sky clock to 13000 or 1000, with even chance, for the whole level.
     */
    private static void changeTime(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            long newTime = random.nextBoolean() ? 13000 : 1000;
            level.setDayTime(newTime);
        }
    }

    /**
     * Sends only a message and a sound; no item is dropped or moved.
     */
    private static void itemDropGlitch(ServerPlayer player) {

        player.sendSystemMessage(Component.literal("§c§k[GLITCH]"));
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.0f, 0.5f);
        }
    }

    private static void ominousSound(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.WARDEN_LISTENING, SoundSource.AMBIENT, 2.0f, 0.5f);
        }
        player.sendSystemMessage(Component.literal("§8..."));
    }

    private static void spawnMusicDisc(ServerPlayer player) {

        player.getInventory().add(new ItemStack(Items.MUSIC_DISC_11, 1));
        player.sendSystemMessage(Component.literal("§7A strange disc appeared in your inventory..."));
    }

    /**
     * Each of the 5 × 3 × 5 = 75 positions from one below to one above the player's feet has a 60%
     * chance of becoming air, about 45 blocks, so the floor under the player may go too.
     */
    private static void griefBase(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();

            for (int x = -2; x <= 2; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -2; z <= 2; z++) {
                        if (random.nextDouble() < 0.6) {
                            level.setBlock(center.offset(x, y, z), Blocks.AIR.defaultBlockState(), 3);
                        }
                    }
                }
            }

            level.playSound(null, center.getX(), center.getY(), center.getZ(),
                    SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0f, 1.0f);
        }
    }

    /**
     * Sends one of four lines, and 30% of the time also sets the level's clock to night.
     */
    private static void showWindowMessage(ServerPlayer player) {
        String[] messages = {
                "§4§lI AM WATCHING", "§c§lHELP ME",
                "§4§lYOU CANNOT ESCAPE", "§c§lBEHIND YOU"
        };
        player.sendSystemMessage(Component.literal(messages[random.nextInt(messages.length)]));

        if (random.nextDouble() < 0.3 && player.level() instanceof ServerLevel) {
            ((ServerLevel)player.level()).setDayTime(13000);
        }
    }

    /**
     * Places white concrete at foot level, within two blocks of the player on each horizontal
     * axis.
     */
    private static void spawnHelloBlock(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().offset(random.nextInt(5) - 2, 0, random.nextInt(5) - 2);
            level.setBlock(pos, Blocks.WHITE_CONCRETE.defaultBlockState(), 3);
            player.sendSystemMessage(Component.literal("§f§kHELLO"));
        }
    }

    /**
     * Sends five fake error lines to chat; nothing else changes.
     */
    private static void openGLError(ServerPlayer player) {

        player.sendSystemMessage(Component.literal("§c[OpenGL Error] 1281: Invalid value"));
        player.sendSystemMessage(Component.literal("§c[OpenGL Error] 1282: Invalid operation"));
        player.sendSystemMessage(Component.literal("§c[OpenGL Error] 1285: Out of memory"));
        player.sendSystemMessage(Component.literal("§c[OpenGL Error] 1283: Stack overflow"));
        player.sendSystemMessage(Component.literal("§4[OpenGL Error] 0: Here I am"));
    }

    /**
     * Sends a fake join line and a hurt sound; no entity or player is added.
     */
    private static void spawnFakePlayer(ServerPlayer player) {

        player.sendSystemMessage(Component.literal("§exXram2dieXx joined the game"));
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_HURT, SoundSource.PLAYERS, 1.0f, 0.5f);
        }
    }

    /**
     * When the coin lands, setWeatherParameters(0, 6000, true, true) starts rain with thunder
     * lasting 6000 ticks, which is 5 minutes.
     */
    private static void blueScreen(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0, false, false));
        player.displayClientMessage(Component.literal("§1§k§lBSOD ERROR"), false);
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();

            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.WARDEN_SONIC_BOOM, SoundSource.AMBIENT, 2.0f, 0.3f);

            if (random.nextBoolean()) {
                level.setWeatherParameters(0, 6000, true, true);
            }
        }
    }

    /**
     * Spawns one lightning bolt at the corner of the player's block position. It is reached from
     * the final horror and from one chat phrase, not from the random-event table.
     */
    private static void lightningStrike(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition();
            LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
            if (lightning != null) {
                lightning.moveTo(pos.getX(), pos.getY(), pos.getZ());
                level.addFreshEntity(lightning);
            }
        }
    }

    /**
     * Makes five picks in the 3 × 3 square directly under the player's feet, which may repeat,
     * replacing each with red carpet or a redstone block.
     */
    private static void spawnBloodyTrail(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            for (int i = 0; i < 5; i++) {
                BlockPos pos = player.blockPosition().offset(
                        random.nextInt(3) - 1, -1, random.nextInt(3) - 1
                );
                level.setBlock(pos, random.nextBoolean() ?
                        Blocks.RED_CARPET.defaultBlockState() :
                        Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
            }
            player.sendSystemMessage(Component.literal("§4§lBlood..."));
        }
    }

    /**
     * Shows one of four fixed lines in chat, with a second of blindness and a warden ambient
     * sound.
     */
    private static void voiceInHead(ServerPlayer player) {
        String[] voices = {
                "§4Ты следующий...", "§cЯ рядом...", "§4Ты не уйдёшь...", "§cСлышишь меня?"
        };
        String voice = voices[random.nextInt(voices.length)];
        player.displayClientMessage(Component.literal(voice), false);
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20, 0, false, false));
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.WARDEN_AMBIENT, SoundSource.HOSTILE, 1.0f, 0.7f);
        }
    }

    /**
     * Only 1% of calls do anything. The target is up to 50 blocks away on x and z (offsets −50 to
     * 49), but y is the absolute range −20 to −11 whatever the player's height, so a player at y
     * 70 drops below y −10. The message is sent only when the move happens.
     */
    private static void randomTeleport(ServerPlayer player) {
        if (random.nextDouble() < 0.01 && player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            double x = player.getX() + random.nextInt(100) - 50;
            double z = player.getZ() + random.nextInt(100) - 50;
            double y = -20 + random.nextInt(10);
            player.teleportTo(level, x, y, z, player.getYRot(), player.getXRot());
            level.playSound(null, x, y, z, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0f, 0.8f);
            player.sendSystemMessage(Component.literal("§4§lWhere am I?!"));
        }
    }

    /**
     * Plays one wither-spawn sound and sends a chat line.
     */
    private static void creepyLaugh(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 1.5f, 0.6f);
        }
        player.sendSystemMessage(Component.literal("§8§kHeh heh heh..."));
    }

    /**
     * Adds to paranoia with a cap of 100 and announces only when the value crosses 50 from below:
     * 45 + 10 = 55 sends the message, while 55 + 10 = 65 does not. Every caller passes a positive
     * amount.
     */
    private static void increaseParanoia(ServerPlayer player, int amount) {
        UUID playerId = player.getUUID();
        int currentParanoia = playerParanoiaLevel.getOrDefault(playerId, 0);
        playerParanoiaLevel.put(playerId, Math.min(currentParanoia + amount, 100));
        if (currentParanoia < 50 && playerParanoiaLevel.get(playerId) >= 50) {
            player.sendSystemMessage(Component.literal("§4§lYou feel something watching you..."));
        }
    }

    /**
     * Places a wall sign in its default state one block above the player's feet, replacing that
     * block; the sign holds no text.
     */
    private static void spawnSignWithError(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().offset(0, 1, 0);
            level.setBlock(pos, Blocks.OAK_WALL_SIGN.defaultBlockState(), 3);
            player.sendSystemMessage(Component.literal("§cA corrupted sign appeared..."));
        }
    }

    /**
     * Spawns an invisible zombie that attacks, wanders and watches players, −10 to 9 blocks away
     * horizontally. The chat line and the 10% achievement roll happen even when no mob was
     * created, and the achievement itself is given only once.
     */
    private static void spawnNullEntity(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Zombie nullEntity = EntityType.ZOMBIE.create(level);
            if (nullEntity != null) {
                nullEntity.setPos(player.getX() + random.nextInt(20) - 10, player.getY(), player.getZ() + random.nextInt(20) - 10);
                nullEntity.setInvisible(true);
                nullEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.4);
                nullEntity.goalSelector.addGoal(1, new MeleeAttackGoal(nullEntity, 1.0, true));
                nullEntity.goalSelector.addGoal(2, new RandomStrollGoal(nullEntity, 1.0));
                nullEntity.goalSelector.addGoal(3, new LookAtPlayerGoal(nullEntity, Player.class, 8.0f));
                nullEntity.targetSelector.addGoal(1, new HurtByTargetGoal(nullEntity));
                nullEntity.setCustomName(Component.literal("§0§kNULL"));
                level.addFreshEntity(nullEntity);
            }
        }
        player.sendSystemMessage(Component.literal("§0§kNULL detected..."));
        if (random.nextDouble() < 0.1) {
            giveAchievement(player, "Lucky - Survived Null");
        }
    }

    /**
     * Sends fifty soul particles spread up to 5 blocks around the player.
     */
    private static void corruptionParticles(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();

            level.sendParticles(ParticleTypes.SOUL,
                    player.getX(), player.getY(), player.getZ(),
                    50, 5.0, 5.0, 5.0, 0.1);
        }
    }

    /**
     * Gives ten seconds (200 ticks) of blindness with a fake death banner and sound, without
     * touching the player's health. Paranoia rises by 15.
     */
    private static void fakeDeathScreen(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 0, false, false));
        player.displayClientMessage(Component.literal("§4§lYou died!"), false);
        player.displayClientMessage(Component.literal("§cScore: §f∞"), false);
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_DEATH, SoundSource.PLAYERS, 1.0f, 0.8f);
        }
        increaseParanoia(player, 15);
    }

    /**
     * Spawns an invisible skeleton with raised speed 10 blocks along +x from the player.
     */
    private static void spawnShadowFigure(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Skeleton shadowFigure = EntityType.SKELETON.create(level);
            if (shadowFigure != null) {
                shadowFigure.moveTo(player.getX() + 10, player.getY(), player.getZ());
                shadowFigure.setInvisible(true);
                shadowFigure.setCustomName(Component.literal("§0§kShadow"));
                shadowFigure.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6);
                level.addFreshEntity(shadowFigure);
            }
        }
        player.sendSystemMessage(Component.literal("§8You feel watched..."));
    }

    /**
     * Encloses the player in a 3 × 3 column of bedrock from one below the feet to three above. Of
     * its 45 positions, the three centre positions at y 0, 1 and 2 are left as they were, and the
     * other 42 become bedrock.
     */
    private static void bedrockTrap(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    for (int y = -1; y <= 3; y++) {
                        BlockPos pos = center.offset(x, y, z);
                        if (x == -1 || x == 1 || z == -1 || z == 1 || y == -1 || y == 3) {
                            level.setBlock(pos, Blocks.BEDROCK.defaultBlockState(), 3);
                        }
                    }
                }
            }
            player.sendSystemMessage(Component.literal("§0§lTRAPPED"));
        }
    }

    /**
     * Shows one of four whispers in chat with a quiet soul sound.
     */
    private static void nullWhisper(ServerPlayer player) {
        String[] whispers = {
                "§8null...", "§8void...", "§8empty...", "§8nothing..."
        };
        String whisper = whispers[random.nextInt(whispers.length)];
        player.displayClientMessage(Component.literal(whisper), false);
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.SOUL_ESCAPE, SoundSource.AMBIENT, 0.5f, 0.3f);
        }
    }

    /**
     * Places a chest one block above the player's feet and puts a skull in slot 13, the middle of
     * a single chest's 27 slots.
     */
    private static void corruptedChest(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().above();
            level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
            if (level.getBlockEntity(pos) instanceof net.minecraft.world.level.block.entity.ChestBlockEntity) {
                net.minecraft.world.level.block.entity.ChestBlockEntity chest =
                        (net.minecraft.world.level.block.entity.ChestBlockEntity) level.getBlockEntity(pos);
                chest.setItem(13, new ItemStack(Items.SKELETON_SKULL, 1));
            }
            player.sendSystemMessage(Component.literal("§4A corrupted chest appeared..."));
        }
    }

    /**
     * Each of the 11 × 11 positions at the player's foot level has a 30% chance of becoming black
     * stained glass, about 36 blocks, the player's own position included.
     */
    private static void mirrorWorld(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();
            for (int x = -5; x <= 5; x++) {
                for (int z = -5; z <= 5; z++) {
                    BlockPos pos = center.offset(x, 0, z);
                    if (random.nextDouble() < 0.3) {
                        level.setBlock(pos, Blocks.BLACK_STAINED_GLASS.defaultBlockState(), 3);
                    }
                }
            }
        }
        player.sendSystemMessage(Component.literal("§8Reality shifts..."));
    }

    /**
     * Starts rain without thunder for 6000 ticks and places 20 redstone blocks −10 to 9 blocks
     * away horizontally and 0 to 4 blocks up; these may overlap.
     */
    private static void bloodRain(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            level.setWeatherParameters(0, 6000, true, false);

            for (int i = 0; i < 20; i++) {
                BlockPos pos = player.blockPosition().offset(
                        random.nextInt(20) - 10, random.nextInt(5), random.nextInt(20) - 10
                );
                level.setBlock(pos, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
            }
        }
        player.sendSystemMessage(Component.literal("§4§lBlood rains from the sky..."));
    }

    /**
     * Draws three lines independently, so the same line may repeat.
     */
    private static void ghostlyVoices(ServerPlayer player) {
        String[] voices = {
                "§7Help me...", "§7I'm trapped...", "§7Don't leave me...", "§7Join us..."
        };

        for (int i = 0; i < 3; i++) {
            player.displayClientMessage(Component.literal(voices[random.nextInt(voices.length)]), false);
        }

        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.SOUL_ESCAPE, SoundSource.AMBIENT, 1.0f, 0.5f);
        }
    }

    /**
     * Spawns a 40-health zombie 5 blocks along +x, with only a custom name added.
     */
    private static void spawnCorruptedVillager(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Zombie corruptedVillager = EntityType.ZOMBIE.create(level);
            if (corruptedVillager != null) {
                corruptedVillager.moveTo(player.getX() + 5, player.getY(), player.getZ());
                corruptedVillager.setCustomName(Component.literal("§4Corrupted Villager"));
                corruptedVillager.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0);
                corruptedVillager.setHealth(40.0f);
                level.addFreshEntity(corruptedVillager);
            }
        }
        player.sendSystemMessage(Component.literal("§4Something is wrong with the villager..."));
    }

    /**
     * Sets the level's clock to 6000, moving it to that point for every player.
     */
    private static void timeLoop(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            level.setDayTime(6000);
        }
        player.sendSystemMessage(Component.literal("§e§kTime loops..."));
        player.displayClientMessage(Component.literal("§6Haven't we been here before?"), false);
    }

    /**
     * Spawns an invisible, faster creeper 8 blocks along +x.
     */
    private static void spawnNightmareCreature(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Creeper nightmare = EntityType.CREEPER.create(level);
            if (nightmare != null) {
                nightmare.moveTo(player.getX() + 8, player.getY(), player.getZ());
                nightmare.setCustomName(Component.literal("§0§kNightmare"));
                nightmare.setInvisible(true);
                nightmare.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.8);
                level.addFreshEntity(nightmare);
            }
        }
        player.sendSystemMessage(Component.literal("§0§kYour nightmares are real..."));
    }

    /**
     * Makes ten random picks −5 to 4 blocks away horizontally and 0 to 4 blocks up, setting each
     * to one of three technical blocks.
     */
    private static void realityGlitch(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();
            for (int i = 0; i < 10; i++) {
                BlockPos pos = center.offset(
                        random.nextInt(10) - 5, random.nextInt(5), random.nextInt(10) - 5
                );
                Block[] glitchBlocks = {Blocks.BARRIER, Blocks.STRUCTURE_VOID, Blocks.COMMAND_BLOCK};
                level.setBlock(pos, glitchBlocks[random.nextInt(glitchBlocks.length)].defaultBlockState(), 3);
            }
        }
        player.sendSystemMessage(Component.literal("§c§kREALITY.EXE HAS STOPPED WORKING"));
    }

    /**
     * Spawns an enderman with 60 health 15 blocks along +x.
     */
    private static void spawnVoidWalker(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            EnderMan voidWalker = EntityType.ENDERMAN.create(level);
            if (voidWalker != null) {
                voidWalker.moveTo(player.getX() + 15, player.getY(), player.getZ());
                voidWalker.setCustomName(Component.literal("§0Void Walker"));
                voidWalker.getAttribute(Attributes.MAX_HEALTH).setBaseValue(60.0);
                voidWalker.setHealth(60.0f);
                level.addFreshEntity(voidWalker);
            }
        }
        player.sendSystemMessage(Component.literal("§0The void calls..."));
    }

    /**
     * Each non-empty stack has a 10% chance of being emptied in place: setCount(0) leaves that
     * stack empty, so the slot's item is lost.
     */
    private static void cursedItems(ServerPlayer player) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack item = player.getInventory().getItem(i);
            if (!item.isEmpty() && random.nextDouble() < 0.1) {
                item.setCount(0);
            }
        }
        player.sendSystemMessage(Component.literal("§4Your items feel... wrong..."));
    }

    /**
     * Each of the 7 × 6 × 7 = 294 positions from the feet up to five blocks above has a 40% chance
     * of becoming black concrete, about 118 blocks. These may include the spaces the player
     * occupies, and 20 seconds of darkness follow.
     */
    private static void spawnDarkness(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();
            for (int x = -3; x <= 3; x++) {
                for (int y = 0; y <= 5; y++) {
                    for (int z = -3; z <= 3; z++) {
                        BlockPos pos = center.offset(x, y, z);
                        if (random.nextDouble() < 0.4) {
                            level.setBlock(pos, Blocks.BLACK_CONCRETE.defaultBlockState(), 3);
                        }
                    }
                }
            }
        }
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 400, 2));
        player.sendSystemMessage(Component.literal("§0Darkness consumes all..."));
    }

    /**
     * Resets paranoia to 0 and sets sanity to exactly 50, which lowers it if it was higher and
     * raises it if it was lower.
     */
    private static void memoryLoss(ServerPlayer player) {
        player.sendSystemMessage(Component.literal("§7Who... who am I?"));
        player.displayClientMessage(Component.literal("§8Your memories fade..."), false);
        playerParanoiaLevel.put(player.getUUID(), 0);
        sanityLevel.put(player.getUUID(), 50);
    }

    /**
     * Spawns an invisible witch 12 blocks along +x.
     */
    private static void spawnWhisperer(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Witch whisperer = EntityType.WITCH.create(level);
            if (whisperer != null) {
                whisperer.moveTo(player.getX() + 12, player.getY(), player.getZ());
                whisperer.setCustomName(Component.literal("§5The Whisperer"));
                whisperer.setInvisible(true);
                level.addFreshEntity(whisperer);
            }
        }
        player.sendSystemMessage(Component.literal("§5Someone whispers your name..."));
    }

    /**
     * Places a single portal block at foot level 10 blocks along +z, then applies 200 ticks of
     * slowness at amplifier 2.
     */
    private static void falseHope(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().offset(0, 0, 10);
            level.setBlock(pos, Blocks.NETHER_PORTAL.defaultBlockState(), 3);
        }
        player.sendSystemMessage(Component.literal("§aAn exit! Finally!"));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 2));
    }

    /**
     * Spawns an enderman 7 blocks along +x with a base attack damage of 12.
     */
    private static void spawnCorruptedEnderman(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            EnderMan corrupted = EntityType.ENDERMAN.create(level);
            if (corrupted != null) {
                corrupted.moveTo(player.getX() + 7, player.getY(), player.getZ());
                corrupted.setCustomName(Component.literal("§4§kCorrupted"));
                corrupted.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(12.0);
                level.addFreshEntity(corrupted);
            }
        }
        player.sendSystemMessage(Component.literal("§4§kSomething is very wrong..."));
    }

    /**
     * Gives fifteen seconds of blindness and sends 50 bursts of 10 smoke particles, 500 in all,
     * around the player.
     */
    private static void nightmareFog(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 300, 1));
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            for (int i = 0; i < 50; i++) {
                BlockPos pos = player.blockPosition().offset(
                        random.nextInt(20) - 10, random.nextInt(5), random.nextInt(20) - 10
                );
                level.sendParticles(ParticleTypes.SMOKE,
                        pos.getX(), pos.getY(), pos.getZ(),
                        10, 2.0, 2.0, 2.0, 0.1);
            }
        }
        player.sendSystemMessage(Component.literal("§8The fog of nightmares..."));
    }

    /**
     * Spawns a wither skeleton with 50 health holding a netherite sword, 6 blocks along +x.
     */
    private static void spawnSoulReaper(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            WitherSkeleton reaper = EntityType.WITHER_SKELETON.create(level);
            if (reaper != null) {
                reaper.moveTo(player.getX() + 6, player.getY(), player.getZ());
                reaper.setCustomName(Component.literal("§0Soul Reaper"));
                reaper.getAttribute(Attributes.MAX_HEALTH).setBaseValue(50.0);
                reaper.setHealth(50.0f);
                reaper.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.NETHERITE_SWORD));
                level.addFreshEntity(reaper);
            }
        }
        player.sendSystemMessage(Component.literal("§0Death comes for you..."));
    }

    /**
     * Plays the disc sound on the records channel at the player's position and adds 10 seconds of
     * nausea.
     */
    private static void corruptedMusic(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.MUSIC_DISC_11, SoundSource.RECORDS, 2.0f, 0.5f);
        }
        player.sendSystemMessage(Component.literal("§4The music... it's wrong..."));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 1));
    }

    /**
     * Spawns an invisible zombie named after the player, 20 blocks along +x.
     */
    private static void spawnPhantomPlayer(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Zombie phantom = EntityType.ZOMBIE.create(level);
            if (phantom != null) {
                phantom.moveTo(player.getX() + 20, player.getY(), player.getZ());
                phantom.setCustomName(Component.literal("§f" + player.getName().getString()));
                phantom.setInvisible(true);
                level.addFreshEntity(phantom);
            }
        }
        player.sendSystemMessage(Component.literal("§fYou see yourself in the distance..."));
    }

    /**
     * Clears a 5 × 5 column from the player's feet down 10 blocks, 5 × 5 × 11 = 275 positions, so
     * the player falls.
     */
    private static void voidHole(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();

            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    for (int y = -10; y <= 0; y++) {
                        BlockPos pos = center.offset(x, y, z);
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    }
                }
            }
        }
        player.sendSystemMessage(Component.literal("§0A hole to the void opens..."));
    }

    /**
     * Spawns a creeper with 30 health 8 blocks along +x.
     */
    private static void spawnCorruptedCreeper(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Creeper corrupted = EntityType.CREEPER.create(level);
            if (corrupted != null) {
                corrupted.moveTo(player.getX() + 8, player.getY(), player.getZ());
                corrupted.setCustomName(Component.literal("§2§kCorrupted Creeper"));
                corrupted.getAttribute(Attributes.MAX_HEALTH).setBaseValue(30.0);
                corrupted.setHealth(30.0f);
                level.addFreshEntity(corrupted);
            }
        }
        player.sendSystemMessage(Component.literal("§2§kHissssss..."));
    }

    /**
     * Sets health straight to 1, half a heart, instead of dealing damage, so it never kills, and
     * adds 20 seconds of weakness.
     */
    private static void falseDeath(ServerPlayer player) {
        player.setHealth(1.0f);
        player.displayClientMessage(Component.literal("§4You died... or did you?"), false);
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400, 2));
        player.sendSystemMessage(Component.literal("§8Death is not the end..."));
    }

    /**
     * Spawns a guardian with 45 health 10 blocks along +x, whether or not there is water there.
     */
    private static void spawnNullGuardian(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Guardian nullGuardian = EntityType.GUARDIAN.create(level);
            if (nullGuardian != null) {
                nullGuardian.moveTo(player.getX() + 10, player.getY(), player.getZ());
                nullGuardian.setCustomName(Component.literal("§0§kNull Guardian"));
                nullGuardian.getAttribute(Attributes.MAX_HEALTH).setBaseValue(45.0);
                nullGuardian.setHealth(45.0f);
                level.addFreshEntity(nullGuardian);
            }
        }
        player.sendSystemMessage(Component.literal("§0§kThe guardian of nothing..."));
    }

    /**
     * Builds a frame 3 blocks wide and 5 tall in the x–y plane, starting 5 blocks along +x. The 12
     * edge positions become crying obsidian and the 3 inner ones become portal blocks.
     */
    private static void corruptedPortal(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition().offset(5, 0, 0);

            for (int y = 0; y <= 4; y++) {
                for (int x = 0; x <= 2; x++) {
                    BlockPos pos = center.offset(x, y, 0);
                    if (y == 0 || y == 4 || x == 0 || x == 2) {
                        level.setBlock(pos, Blocks.CRYING_OBSIDIAN.defaultBlockState(), 3);
                    } else {
                        level.setBlock(pos, Blocks.NETHER_PORTAL.defaultBlockState(), 3);
                    }
                }
            }
        }
        player.sendSystemMessage(Component.literal("§5A corrupted portal appears..."));
    }

    /**
     * Spawns a slime with 25 health 4 blocks along +x.
     */
    private static void spawnDarkMimic(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Slime mimic = EntityType.SLIME.create(level);
            if (mimic != null) {
                mimic.moveTo(player.getX() + 4, player.getY(), player.getZ());
                mimic.setCustomName(Component.literal("§0Dark Mimic"));
                mimic.getAttribute(Attributes.MAX_HEALTH).setBaseValue(25.0);
                mimic.setHealth(25.0f);
                level.addFreshEntity(mimic);
            }
        }
        player.sendSystemMessage(Component.literal("§0That chest... it moved..."));
    }

    /**
     * Lowers sanity by 20, floored at 0. The insanity check uses the value before the drop: from
     * 20 sanity goes to 0 and the achievement fires, but from 25 it goes to 5 and fires only on
     * the next call.
     */
    private static void sanityDrain(ServerPlayer player) {
        UUID playerId = player.getUUID();
        int sanity = sanityLevel.getOrDefault(playerId, 100);
        sanityLevel.put(playerId, Math.max(sanity - 20, 0));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 1));
        player.sendSystemMessage(Component.literal("§8Your mind fractures..."));
        if (sanity <= 20) {
            player.displayClientMessage(Component.literal("§4§kINSANITY"), false);
            giveAchievement(player, "Insane - Lost all sanity");
        }
    }

    /**
     * Spawns a wither 20 blocks along +x and 10 up, with its invulnerability countdown set to 0.
     */
    private static void spawnCorruptedWither(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            WitherBoss corrupted = EntityType.WITHER.create(level);
            if (corrupted != null) {
                corrupted.moveTo(player.getX() + 20, player.getY() + 10, player.getZ());
                corrupted.setCustomName(Component.literal("§0§kCorrupted Wither"));
                corrupted.setInvulnerableTicks(0);
                level.addFreshEntity(corrupted);
            }
        }
        player.sendSystemMessage(Component.literal("§0§kThe end of all things..."));
    }

    /**
     * Gives fifteen seconds of darkness, shows one of four lines and adds 25 paranoia.
     */
    private static void nightmareVision(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 300, 2));
        String[] visions = {
                "§4You see your own death",
                "§4Everyone you love is gone",
                "§4This world is not real",
                "§4You are already dead"
        };
        player.displayClientMessage(Component.literal(visions[random.nextInt(visions.length)]), false);
        increaseParanoia(player, 25);
    }

    /**
     * Spawns an invisible spider with 35 health 8 blocks along +x.
     */
    private static void spawnVoidSpider(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Spider voidSpider = EntityType.SPIDER.create(level);
            if (voidSpider != null) {
                voidSpider.moveTo(player.getX() + 8, player.getY(), player.getZ());
                voidSpider.setCustomName(Component.literal("§0Void Spider"));
                voidSpider.getAttribute(Attributes.MAX_HEALTH).setBaseValue(35.0);
                voidSpider.setHealth(35.0f);
                voidSpider.setInvisible(true);
                level.addFreshEntity(voidSpider);
            }
        }
        player.sendSystemMessage(Component.literal("§0Something crawls in the darkness..."));
    }

    /**
     * Makes fifteen picks −5 to 4 blocks away horizontally and 0 to 2 blocks up, setting each to
     * redstone wire in its default state; picks may overlap.
     */
    private static void corruptedRedstone(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();
            for (int i = 0; i < 15; i++) {
                BlockPos pos = center.offset(
                        random.nextInt(10) - 5, random.nextInt(3), random.nextInt(10) - 5
                );
                level.setBlock(pos, Blocks.REDSTONE_WIRE.defaultBlockState(), 3);
            }
        }
        player.sendSystemMessage(Component.literal("§4The redstone pulses with dark energy..."));
    }

    /**
     * Spawns an invisible pillager with raised speed 15 blocks along +x.
     */
    private static void spawnNightStalker(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Pillager stalker = EntityType.PILLAGER.create(level);
            if (stalker != null) {
                stalker.moveTo(player.getX() + 15, player.getY(), player.getZ());
                stalker.setCustomName(Component.literal("§8Night Stalker"));
                stalker.setInvisible(true);
                stalker.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5);
                level.addFreshEntity(stalker);
            }
        }
        player.sendSystemMessage(Component.literal("§8You are being hunted..."));
    }

    /**
     * Places 20 ladders in their default state in the player's column, from the feet upward,
     * replacing whatever is there.
     */
    private static void falseEscape(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos start = player.blockPosition();

            for (int y = 0; y < 20; y++) {
                BlockPos pos = start.offset(0, y, 0);
                level.setBlock(pos, Blocks.LADDER.defaultBlockState(), 3);
            }
        }
        player.sendSystemMessage(Component.literal("§aA way out! Climb up!"));
    }

    /**
     * Spawns a ghast with 20 health 25 blocks along +x and 15 up.
     */
    private static void spawnCorruptedGhast(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Ghast corrupted = EntityType.GHAST.create(level);
            if (corrupted != null) {
                corrupted.moveTo(player.getX() + 25, player.getY() + 15, player.getZ());
                corrupted.setCustomName(Component.literal("§f§kCorrupted Ghast"));
                corrupted.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0);
                corrupted.setHealth(20.0f);
                level.addFreshEntity(corrupted);
            }
        }
        player.sendSystemMessage(Component.literal("§f§kThe cries of the damned..."));
    }

    /**
     * Places eight soul-fire blocks on a circle of radius 5 at 45-degree steps and crying obsidian
     * at the player's feet, then adds 30 paranoia.
     */
    private static void darkRitual(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();

            for (int angle = 0; angle < 360; angle += 45) {
                double x = center.getX() + 5 * Math.cos(Math.toRadians(angle));
                double z = center.getZ() + 5 * Math.sin(Math.toRadians(angle));
                // The (int) casts truncate toward zero. At centre x 100 and angle 45, 103.54
                // becomes 103, but at centre x −100, −96.46 becomes −96, so the ring sits slightly
                // differently on each side of zero.
                BlockPos pos = new BlockPos((int)x, center.getY(), (int)z);
                level.setBlock(pos, Blocks.SOUL_FIRE.defaultBlockState(), 3);
            }

            level.setBlock(center, Blocks.CRYING_OBSIDIAN.defaultBlockState(), 3);
        }
        player.sendSystemMessage(Component.literal("§5A dark ritual begins..."));
        increaseParanoia(player, 30);
    }

    /**
     * Spawns a witch with 40 health 12 blocks along +x.
     */
    private static void spawnNullWitch(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Witch nullWitch = EntityType.WITCH.create(level);
            if (nullWitch != null) {
                nullWitch.moveTo(player.getX() + 12, player.getY(), player.getZ());
                nullWitch.setCustomName(Component.literal("§0§kNull Witch"));
                nullWitch.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0);
                nullWitch.setHealth(40.0f);
                level.addFreshEntity(nullWitch);
            }
        }
        player.sendSystemMessage(Component.literal("§0§kThe witch of the void..."));
    }

    /**
     * Places a beacon one block above the feet and a 3 × 3 netherite base under it at foot level,
     * replacing the blocks there. It then applies wither for 10 seconds whether or not any block
     * was placed.
     */
    private static void corruptedBeacon(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos pos = player.blockPosition().offset(0, 1, 0);
            level.setBlock(pos, Blocks.BEACON.defaultBlockState(), 3);

            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos basePos = pos.offset(x, -1, z);
                    level.setBlock(basePos, Blocks.NETHERITE_BLOCK.defaultBlockState(), 3);
                }
            }
        }
        player.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 1));
        player.sendSystemMessage(Component.literal("§0A corrupted beacon pulses with dark energy..."));
    }

    /**
     * Spawns a vex with 30 health and a diamond sword, 10 blocks along +x and 5 up.
     */
    private static void spawnDarkAngel(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            Vex darkAngel = EntityType.VEX.create(level);
            if (darkAngel != null) {
                darkAngel.moveTo(player.getX() + 10, player.getY() + 5, player.getZ());
                darkAngel.setCustomName(Component.literal("§0Dark Angel"));
                darkAngel.getAttribute(Attributes.MAX_HEALTH).setBaseValue(30.0);
                darkAngel.setHealth(30.0f);
                darkAngel.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
                level.addFreshEntity(darkAngel);
            }
        }
        player.sendSystemMessage(Component.literal("§0A fallen angel descends..."));
    }

    /**
     * Each of the 21 × 16 × 21 = 7056 positions from 5 below to 10 above the player has a 30%
     * chance of becoming one of four dark blocks, about 2117 in all. It then spawns three mobs,
     * applies 30 seconds of wither and darkness, sets corruption to 100, adds 50 paranoia and
     * grants an achievement.
     */
    private static void finalCorruption(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            BlockPos center = player.blockPosition();

            for (int x = -10; x <= 10; x++) {
                for (int y = -5; y <= 10; y++) {
                    for (int z = -10; z <= 10; z++) {
                        BlockPos pos = center.offset(x, y, z);
                        if (random.nextDouble() < 0.3) {
                            Block[] corruptBlocks = {Blocks.BEDROCK, Blocks.CRYING_OBSIDIAN, Blocks.BLACKSTONE, Blocks.SOUL_SAND};
                            level.setBlock(pos, corruptBlocks[random.nextInt(corruptBlocks.length)].defaultBlockState(), 3);
                        }
                    }
                }
            }
        }

        spawnNullEntity(player);
        spawnShadowFigure(player);
        spawnVoidWalker(player);

        player.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, 2));
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 600, 2));

        player.sendSystemMessage(Component.literal("§0§k§lTHE FINAL CORRUPTION"));
        corruptionLevel.put(player.getUUID(), 100);
        increaseParanoia(player, 50);
        giveAchievement(player, "Survivor - Witnessed final corruption");
    }

    /**
     * Per-tick corruption effects: above 50 there is a 1% chance of 5 seconds of wither, and above
     * 75 also a 0.5% chance of a null spawn.
     */
    private static void updateCorruption(ServerPlayer player) {
        UUID playerId = player.getUUID();
        int corruption = corruptionLevel.getOrDefault(playerId, 0);

        if (corruption > 50 && random.nextDouble() < 0.01) {
            player.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0));
        }

        if (corruption > 75 && random.nextDouble() < 0.005) {
            spawnNullEntity(player);
        }
    }

    /**
     * Enters the nightmare state once, when paranoia is strictly above 80, with 60 seconds of
     * darkness; the flag stops it from firing again.
     */
    private static void checkNightmareState(ServerPlayer player) {
        UUID playerId = player.getUUID();
        boolean inNightmare = isInNightmare.getOrDefault(playerId, false);

        if (!inNightmare && playerParanoiaLevel.getOrDefault(playerId, 0) > 80) {
            isInNightmare.put(playerId, true);
            player.sendSystemMessage(Component.literal("§4§lYou enter the nightmare realm..."));
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 1200, 1));
        }
    }

    /**
     * With a 20% chance each tick, does one of three things with equal chance: jump, turn up to 90
     * degrees either way, or stop all motion.
     */
    private static void loseControl(ServerPlayer player) {
        if (random.nextDouble() < 0.2) {
            int action = random.nextInt(3);
            if (action == 0) {
                player.jumpFromGround();
            } else if (action == 1) {
                float randomYaw = player.getYRot() + (random.nextFloat() - 0.5f) * 180;
                // Only yaw changes here; pitch is kept as it was.
                player.connection.teleport(player.getX(), player.getY(), player.getZ(), randomYaw, player.getXRot());
            } else {
                player.setDeltaMovement(Vec3.ZERO);
            }
            // Sends the jump or the stop to the client, which otherwise keeps its own motion.
            player.hurtMarked = true;
        }
    }

    /**
     * Weakness is reapplied every tick, and a 10% chance per tick of 1 magic damage averages 2
     * damage, one heart, per second.
     */
    private static void applyFearInfection(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 1, false, false));
        if (random.nextDouble() < 0.1) {
            player.hurt(player.damageSources().magic(), 1.0f);
            player.sendSystemMessage(Component.literal("§4§lFear consumes you..."));
        }
    }

    /**
     * Sets thunder for 6000 ticks and midnight (18000) on the level, spawns five null entities and
     * five shadow figures, strikes lightning five times on the player's block and sets paranoia to
     * 0. Outside a ServerLevel none of this happens, including the reset.
     */
    private static void triggerFinalHorror(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            player.sendSystemMessage(Component.literal("§4§lTHE END IS HERE!"));
            level.setWeatherParameters(0, 6000, true, true);
            level.setDayTime(18000);

            for (int i = 0; i < 5; i++) {
                spawnNullEntity(player);
                spawnShadowFigure(player);
            }

            for (int i = 0; i < 5; i++) {
                lightningStrike(player);
            }
            playerParanoiaLevel.put(player.getUUID(), 0);
        }
    }

    /**
     * Adds five diamond items to the inventory one after another, each where add can place it.
     */
    private static void giveCheatGear(ServerPlayer player) {
        ItemStack helmet = new ItemStack(Items.DIAMOND_HELMET);
        ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
        ItemStack leggings = new ItemStack(Items.DIAMOND_LEGGINGS);
        ItemStack boots = new ItemStack(Items.DIAMOND_BOOTS);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);

        player.getInventory().add(helmet);
        player.getInventory().add(chestplate);
        player.getInventory().add(leggings);
        player.getInventory().add(boots);
        player.getInventory().add(sword);
    }

    /**
     * Starts the moon sequence with a 12% chance per tick while the moon phase is 0 or 7. It then
     * advances one step on each tick whose game time is a multiple of 24000, up to 16. At 12% a
     * tick the start comes on average within about 8 ticks of such a phase beginning.
     */
    private static void checkMoonEvent(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel)) return;

        ServerLevel level = (ServerLevel) player.level();
        UUID playerId = player.getUUID();

        int currentMoonPhase = level.getMoonPhase();
        if ((currentMoonPhase == 0 || currentMoonPhase == 7) && !moonEventStarted.getOrDefault(playerId, false)) {
            if (random.nextDouble() < 0.12) {
                moonEventStarted.put(playerId, true);
                moonEventStep.put(playerId, 0);
                player.sendSystemMessage(Component.literal("§4§lThe moon... it's changing..."));
            }
        }

        if (moonEventStarted.getOrDefault(playerId, false)) {
            int step = moonEventStep.getOrDefault(playerId, 0);
            // Steps stop at 16. Only steps up to 15 have messages in updateMoonEventStep, so step 16
            // is silent.
            if (step < 16) {
                if (level.getGameTime() % 24000 == 0) {
                    step++;
                    moonEventStep.put(playerId, step);
                    updateMoonEventStep(player, step);
                }
            }
        }
    }

    /**
     * Steps that have no case send nothing; step 15 also strikes lightning at the player's block.
     */
    private static void updateMoonEventStep(ServerPlayer player, int step) {
        switch (step) {
            case 1:
                player.sendSystemMessage(Component.literal("§8The moon is cracking..."));
                break;
            case 5:
                player.sendSystemMessage(Component.literal("§4A red eye appears..."));
                break;
            case 8:
                player.sendSystemMessage(Component.literal("§4§lThe eyes are open"));
                break;
            case 9:
                player.sendSystemMessage(Component.literal("§4§lIt's smiling..."));
                break;
            case 13:
                player.displayClientMessage(Component.literal("§f§lI"), false);
                break;
            case 14:
                player.displayClientMessage(Component.literal("§f§lSee"), false);
                break;
            case 15:
                player.displayClientMessage(Component.literal("§4§lYOU"), false);
                if (player.level() instanceof ServerLevel) {
                    ServerLevel level = (ServerLevel) player.level();
                    BlockPos pos = player.blockPosition();
                    LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
                    if (lightning != null) {
                        lightning.moveTo(pos.getX(), pos.getY(), pos.getZ());
                        level.addFreshEntity(lightning);
                    }
                }
                break;
        }
    }

    /**
     * Replies only to exact phrases, which onPlayerChat has already lowercased and trimmed; any
     * other text gets no reply. Most cases only answer, but two also call screamer, one strikes
     * lightning and the "null" phrase starts the swarm.
     */
    private static void handleNullResponses(ServerPlayer player, String message) {

        switch (message) {
            case "hello":
            case "hi":
                player.sendSystemMessage(Component.literal("§8<null> err.type=null.hello"));
                break;
            case "void":
                player.sendSystemMessage(Component.literal("§8<null> It's me."));
                break;
            case "who are you":
                player.sendSystemMessage(Component.literal("§8<null> err.type=null."));
                break;
            case "what do you want":
                player.sendSystemMessage(Component.literal("§8<null> err.type=null.freedom"));
                break;
            case "scheme":
                player.sendSystemMessage(Component.literal("§8<null> It's all his fault."));
                break;
            case "honesty":
                player.sendSystemMessage(Component.literal("§8<null> Deep beneath the bedrock."));
                break;
            case "revuksore":
                player.sendSystemMessage(Component.literal("§8<null> Poor thing."));
                break;
            case "clan_build":
                player.sendSystemMessage(Component.literal("§8<null> Home."));
                break;
            case "entity303":
            case "entity 303":
                player.sendSystemMessage(Component.literal("§8<null> Killed himself."));
                break;
            case "steve":
                player.sendSystemMessage(Component.literal("§8<null> [0.1]"));
                break;
            case "herobrine":
                player.sendSystemMessage(Component.literal("§8<null>"));
                break;
            case "friend":
                player.sendSystemMessage(Component.literal("§4§k[SCARE]"));
                screamer(player);
                break;
            case "can i help":
                player.sendSystemMessage(Component.literal("§8[?][?][?]"));
                break;
            case "do you see me":
                player.sendSystemMessage(Component.literal("§8<null> Yes."));
                player.sendSystemMessage(Component.literal("§8<null> Hello."));
                lightningStrike(player);
                break;
            case "follow":
                player.sendSystemMessage(Component.literal("§8<null> Behind you."));
                break;
            case "null":
                player.sendSystemMessage(Component.literal("§8<null> The end is near"));
                player.sendSystemMessage(Component.literal("§8<null> The end is null"));
                triggerNullSwarmEvent(player);
                break;
            case "xxram2diexx":
                player.sendSystemMessage(Component.literal("§8<null> Burn in hell."));
                screamer(player);
                break;
        }
    }

    /**
     * Reached only when the simulated day before the increment is at least 1000000. Builds a ring
     * at foot level, spawns a null entity and places one bedrock block five above the player.
     */
    private static void triggerExtremeCorruption(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();

            spawnDynamicStructure(level, player.blockPosition());

            spawnNullEntity(player);

            BlockPos trapPos = player.blockPosition().above(5);
            level.setBlock(trapPos, Blocks.BEDROCK.defaultBlockState(), 3);

            player.sendSystemMessage(Component.literal("§0§kCORRUPTION"));
        }
    }

    /**
     * Sets the 24 edge positions of a 7 × 7 square at the centre's level to planks and the 25
     * inside positions to air. Half the time it also sets an obsidian block one up and five along
     * +z, outside the ring.
     */
    private static void spawnDynamicStructure(ServerLevel level, BlockPos center) {
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                BlockPos pos = center.offset(x, 0, z);
                if (x == -3 || x == 3 || z == -3 || z == 3) {
                    level.setBlock(pos, Blocks.OAK_PLANKS.defaultBlockState(), 3);
                } else {
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                }
            }
        }
        if (random.nextBoolean()) {
            BlockPos portalPos = center.offset(0, 1, 5);
            level.setBlock(portalPos, Blocks.OBSIDIAN.defaultBlockState(), 3);
        }
    }

    /**
     * Discards every living non-player entity in the player's bounding box grown 50 blocks in each
     * direction; discard removes them with no death and no drops.
     */
    private static void despawnMobs(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            List<LivingEntity> entities = level.getEntitiesOfClass(
                    LivingEntity.class, player.getBoundingBox().inflate(50),
                    e -> !(e instanceof Player));
            entities.forEach(Entity::discard);
        }
        player.sendSystemMessage(Component.literal("§8All gone..."));
    }

    /**
     * Gives ten seconds of nausea without particles, with a hat sound and a message.
     */
    private static void vhsFilter(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 0, false, false));
        if (player.level() instanceof ServerLevel) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.NOTE_BLOCK_HAT, SoundSource.AMBIENT, 1.0f, 0.5f);
        }
        player.sendSystemMessage(Component.literal("§cVHS activated..."));
    }

    /**
     * Gives fifteen seconds of mining fatigue at amplifier 1.
     */
    private static void applyDebuffs(ServerPlayer player) {
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 300, 1));
        player.sendSystemMessage(Component.literal("§4Corruption spreads..."));
    }

    /**
     * Moves the player 10 blocks straight up and gives 10 seconds of slow falling at amplifier 1.
     */
    private static void teleportToAir(ServerPlayer player) {
        if (player.level() instanceof ServerLevel) {
            ServerLevel level = (ServerLevel) player.level();
            player.teleportTo(level, player.getX(), player.getY() + 10, player.getZ(),
                    player.getYRot(), player.getXRot());
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 200, 1));
        }
    }

    /**
     * Builds the eighth line at call time from the player's current world-age day, then sends one
     * of the eight lines in chat.
     */
    private static void serverMessages(ServerPlayer player) {
        String[] messages = {
                "Help us.",
                "It was your fault.",
                "We are watching.",
                "You cannot escape.",
                "The void sees all.",
                "Reality is breaking.",
                "The world is dying.",
                "Day " + worldAge.getOrDefault(player.getUUID(), 0L) + " of corruption."
        };
        player.sendSystemMessage(Component.literal("§c" + messages[random.nextInt(messages.length)]));
    }
}
