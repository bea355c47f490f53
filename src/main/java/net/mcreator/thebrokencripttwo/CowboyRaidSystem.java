/*
 * Runs skeleton raids against a player who has reached enough madness, wave by wave, and pays a
 * reward when the last wave is cleared. A per-player server tick rolls a chance and calls
 * startRaid, which stores a RaidData in the shared map and spawns the first wave around the
 * player. Each death goes through onMobKilled, which lowers the wave's counter and, at zero, calls
 * spawnNextWave again or completeRaid, which removes the map entry and gives the loot. The client
 * overlay reads the same static map to draw the wave number and a progress bar.
 */
package net.mcreator.thebrokencripttwo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class CowboyRaidSystem {
    /**
     * One raid per player, keyed by the UUID string. The entry is removed only by completeRaid or
     * cancelRaid. Concurrent, since the client's HUD reads it while the server thread writes it.
     */
    private static final Map<String, RaidData> activeRaids = new ConcurrentHashMap<>();
    /**
     * Shared generator for the trigger roll, spawn placement, equipment choices and reward
     * amounts.
     */
    private static final Random random = new Random();
    /**
     * Odds are one in this many per server tick for each player without a raid; at 20 ticks a
     * second that averages one roll success per minute of play.
     */
    private static final int RAID_TRIGGER_CHANCE = 1200;
    private static final int RAID_DURATION_TICKS = 6000;
    /**
     * Enemies per wave, indexed by the number of waves already spawned; four waves make 40 enemies
     * in all. The array length also decides when a raid ends and is the HUD's wave total.
     */
    private static final int[] RAID_WAVES = {5, 8, 12, 15};

    /**
     * Mutable state of one raid, changed on the server thread by spawnNextWave and onMobKilled.
     */
    public static class RaidData {
        /**
         * Zero until the first wave spawns, then the 1-based number of the wave now running.
         */
        public int wave = 0;
        public int mobsRemaining = 0;
        public int totalMobs = 0;
        public long startTime = System.currentTimeMillis();
        /**
         * Fixed at the player's position when the raid starts; every later wave spawns around it,
         * even if the player has moved away.
         */
        public BlockPos raidCenter;
        /**
         * Entity ids of the raid's enemies (a rider's horse is not one). A death counts toward
         * the raid only if its id is in this list.
         */
        public List<Integer> raidMobs;

        public RaidData(BlockPos center) {
            this.raidCenter = center;
            this.raidMobs = new ArrayList<>();
        }
    }

    public static boolean hasActiveRaid(Player player) {
        return activeRaids.containsKey(player.getUUID().toString());
    }

    public static RaidData getRaidData(Player player) {
        return activeRaids.get(player.getUUID().toString());
    }

    /**
     * Stores the raid before spawning so that raidOwner can already find it for the first wave's
     * deaths; a second call while a raid runs only sends a message.
     */
    public static void startRaid(ServerPlayer player) {
        if (hasActiveRaid(player)) {
            player.sendSystemMessage(Component.literal("§cРейд уже активен!"));
            return;
        }

        BlockPos playerPos = player.blockPosition();
        RaidData raid = new RaidData(playerPos);
        activeRaids.put(player.getUUID().toString(), raid);

        player.sendSystemMessage(Component.literal("§c§l======================"));
        player.sendSystemMessage(Component.literal("§6§l  РЕЙД КОВБОЕВ!"));
        player.sendSystemMessage(Component.literal("§7  Волна скелетов"));
        player.sendSystemMessage(Component.literal("§7  атакует вашу позицию!"));
        player.sendSystemMessage(Component.literal("§c§l======================"));

        player.level().playSound(null, playerPos.getX(), playerPos.getY(), playerPos.getZ(),
                SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 1.0f, 0.7f);
        player.level().playSound(null, playerPos.getX(), playerPos.getY(), playerPos.getZ(),
                SoundEvents.RAID_HORN, SoundSource.HOSTILE, 2.0f, 1.0f);

        // Raises madness by 15; completeRaid takes 30 away.
        RandomWest.addMadness(player, 15);

        spawnNextWave(player, raid);
    }

    /**
     * Reads the wave size with the old wave index, then increments it. Example: the first call
     * finds wave 0, spawns 5 enemies and leaves wave at 1. The guard ends the raid if every wave
     * has already been spawned.
     */
    private static void spawnNextWave(ServerPlayer player, RaidData raid) {
        if (raid.wave >= RAID_WAVES.length) {
            completeRaid(player);
            return;
        }

        int mobCount = RAID_WAVES[raid.wave];
        // The counter starts at the announced size and is lowered only by onMobKilled, one per
        // recorded enemy that dies.
        raid.mobsRemaining = mobCount;
        raid.totalMobs = mobCount;
        raid.wave++;

        player.sendSystemMessage(Component.literal("§6§l>>> ВОЛНА " + raid.wave + " <<<"));
        player.sendSystemMessage(Component.literal("§cВрагов: " + mobCount));

        ServerLevel world = player.serverLevel();
        BlockPos center = raid.raidCenter;

        for (int i = 0; i < mobCount; i++) {
            spawnRaidMob(world, center, raid, player);
        }

        world.playSound(null, center.getX(), center.getY(), center.getZ(),
                SoundEvents.RAID_HORN, SoundSource.HOSTILE, 1.5f, 1.0f);
    }

    /**
     * Places one enemy on a ring 15 to 25 blocks from the center. Example: angle 0 and distance 20
     * give x + 20, z + 0, since the casts truncate toward zero.
     */
    private static void spawnRaidMob(ServerLevel world, BlockPos center, RaidData raid, ServerPlayer player) {
        try {
            double angle = random.nextDouble() * Math.PI * 2;
            double distance = 15 + random.nextDouble() * 10;
            int x = center.getX() + (int)(Math.cos(angle) * distance);
            int z = center.getZ() + (int)(Math.sin(angle) * distance);
            // Five blocks above the surface height, so the mob falls onto the ground near the
            // ring.
            int y = world.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) + 5;

            // One mob in three is a skeleton on a skeleton horse. Only the skeleton's id is
            // recorded, so the pair counts as the one enemy it is announced as.
            boolean spawnRider = random.nextInt(3) == 0;

            if (spawnRider) {
                SkeletonHorse horse = new SkeletonHorse(EntityType.SKELETON_HORSE, world);
                horse.setPos(x, y, z);
                // The horse is left untamed; only the skeleton is counted as a raid enemy.
                horse.setTamed(false);
                world.addFreshEntity(horse);

                Skeleton skeleton = new Skeleton(EntityType.SKELETON, world);
                skeleton.setPos(x, y, z);
                skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
                skeleton.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
                // Riders get amplifier 1 (Speed II) and foot soldiers amplifier 0 (Speed I);
                // 999999 ticks lasts the whole raid in practice.
                skeleton.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 1));
                world.addFreshEntity(skeleton);
                // Mounting happens after both entities are added to the world.
                skeleton.startRiding(horse);
                raid.raidMobs.add(skeleton.getId());
            } else {
                Skeleton skeleton = new Skeleton(EntityType.SKELETON, world);
                skeleton.setPos(x, y, z);

                // Foot soldiers carry a bow or an iron sword with equal odds, and one in three
                // wears a leather helmet.
                if (random.nextBoolean()) {
                    skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
                } else {
                    skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                }

                if (random.nextInt(3) == 0) {
                    skeleton.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
                }

                skeleton.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0));
                world.addFreshEntity(skeleton);
                raid.raidMobs.add(skeleton.getId());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds the owning raid by the mob's id, then removes that id, so a repeated death event for
     * the same entity is not counted twice.
     */
    public static void onMobKilled(LivingDeathEvent event) {
        // Every death of a raid mob counts toward the raid that spawned it, whatever killed it:
        // a player, another mob, daylight or a fall.
        ServerPlayer player = raidOwner(event.getEntity());
        if (player != null) {
            RaidData raid = getRaidData(player);

            if (raid != null && raid.raidMobs.contains(event.getEntity().getId())) {
                raid.mobsRemaining--;
                // The Integer cast selects remove(Object); a plain int would remove by list index
                // instead.
                raid.raidMobs.remove((Integer) event.getEntity().getId());

                player.sendSystemMessage(Component.literal("§eОсталось врагов: §c" + raid.mobsRemaining));

                // A wave ends at zero. Example: after the fourth wave, wave equals 4, the array
                // length, so the raid completes instead of spawning.
                if (raid.mobsRemaining <= 0) {
                    if (raid.wave < RAID_WAVES.length) {
                        player.sendSystemMessage(Component.literal("§a§lВолна завершена!"));
                        player.sendSystemMessage(Component.literal("§eПриготовьтесь к следующей волне..."));
                        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                                SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1.0f, 1.0f);
                        spawnNextWave(player, raid);
                    } else {
                        completeRaid(player);
                    }
                }
            }
        }
    }

    /** The online player whose active raid spawned this mob, or null. */
    private static ServerPlayer raidOwner(LivingEntity mob) {
        // Scans every active raid and returns on the first one that lists the id; the server check
        // keeps client-side entities out.
        for (Map.Entry<String, RaidData> raid : activeRaids.entrySet()) {
            if (raid.getValue().raidMobs.contains(mob.getId()) && mob.getServer() != null) {
                return mob.getServer().getPlayerList().getPlayer(UUID.fromString(raid.getKey()));
            }
        }
        return null;
    }

    /**
     * Removing the entry first makes hasActiveRaid false again, so the tick handler may roll a new
     * raid later. Rewards are 5 to 9 diamonds, 10 to 19 gold, 3 to 5 emeralds, one enchanted
     * golden apple and 64 iron nuggets.
     */
    private static void completeRaid(ServerPlayer player) {
        activeRaids.remove(player.getUUID().toString());

        player.sendSystemMessage(Component.literal("§6§l======================"));
        player.sendSystemMessage(Component.literal("§a§l  РЕЙД ЗАВЕРШЕН!"));
        player.sendSystemMessage(Component.literal("§e  Награда:"));
        player.sendSystemMessage(Component.literal("§6§l======================"));

        ItemStack[] rewards = {
            new ItemStack(Items.DIAMOND, 5 + random.nextInt(5)),
            new ItemStack(Items.GOLD_INGOT, 10 + random.nextInt(10)),
            new ItemStack(Items.EMERALD, 3 + random.nextInt(3)),
            new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1),
            new ItemStack(Items.IRON_NUGGET, 64)
        };

        for (ItemStack reward : rewards) {
            // What does not fit in a full inventory is dropped at the player's feet, not lost.
            ItemStack given = reward.copy();
            if (!player.getInventory().add(given)) {
                player.drop(given, false);
            }
            player.sendSystemMessage(Component.literal("  §7+ " + reward.getCount() + "x " + reward.getHoverName().getString()));
        }

        RandomWest.addMadness(player, -30);
        player.sendSystemMessage(Component.literal("  §a-30 Безумия"));

        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 1.0f);

        // Five experience levels come on top of the items and the madness drop.
        player.giveExperienceLevels(5);
    }

    /**
     * Sends a message only if a raid was removed; its spawned mobs stay in the world but no longer
     * count, since raidOwner will not find them.
     */
    public static void cancelRaid(ServerPlayer player) {
        if (activeRaids.remove(player.getUUID().toString()) != null) {
            player.sendSystemMessage(Component.literal("§cРейд отменен"));
        }
    }

    /**
     * Server-side handlers, registered by the annotation.
     */
    @EventBusSubscriber
    public static class RaidEvents {
        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            // Only server players continue; the later side check is a second guard.
            if (!(event.getEntity() instanceof ServerPlayer)) return;

            ServerPlayer player = (ServerPlayer) event.getEntity();

            if (player.level().isClientSide) return;

            // The chance is rolled only while no raid is active, and a success starts a raid only
            // at 40 madness or more.
            if (!hasActiveRaid(player) && random.nextInt(RAID_TRIGGER_CHANCE) == 0) {
                int madness = RandomWest.getPlayerMadness(player);
                if (madness >= 40) {
                    startRaid(player);
                }
            }
        }

        @SubscribeEvent
        public static void onMobDeath(LivingDeathEvent event) {
            CowboyRaidSystem.onMobKilled(event);
        }
    }

    /**
     * Draws from the same static map, so a raid shows only when the server logic runs in the same
     * process as the client, as in single player.
     */
    @EventBusSubscriber(Dist.CLIENT)
    public static class ClientRaidDisplay {
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRenderGui(RenderGuiEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) return;

            RaidData raid = getRaidData(mc.player);
            if (raid == null) return;

            GuiGraphics graphics = event.getGuiGraphics();
            int screenWidth = mc.getWindow().getGuiScaledWidth();
            int screenHeight = mc.getWindow().getGuiScaledHeight();

            String waveText = "§c§lВОЛНА " + raid.wave + "/" + RAID_WAVES.length;
            String mobText = "§eВрагов: §c" + raid.mobsRemaining;

            int textWidth = mc.font.width(waveText);
            // Right-aligned 20 pixels from the screen edge, 40 above the middle. Example: width
            // 480 and text width 60 give x = 400.
            int x = screenWidth - textWidth - 20;
            int y = screenHeight / 2 - 40;

            // A translucent black panel with a one-pixel red strip along its top edge.
            graphics.fill(x - 5, y - 2, x + textWidth + 5, y + 30, 0xCC000000);
            graphics.fill(x - 5, y - 3, x + textWidth + 5, y - 2, 0xFFCC0000);

            graphics.drawString(mc.font, waveText, x, y, 0xFFFFFFFF);
            graphics.drawString(mc.font, mobText, x, y + 12, 0xFFFFFFFF);

            // Fraction of the wave already killed. Example: 8 total and 2 remaining give 0.75, so
            // the red fill covers three quarters of the bar.
            float progress = 1.0f - ((float) raid.mobsRemaining / raid.totalMobs);
            int barWidth = textWidth;
            int barX = x;
            int barY = y + 22;

            graphics.fill(barX, barY, barX + barWidth, barY + 4, 0xAA000000);
            int fillWidth = (int)(barWidth * progress);
            graphics.fill(barX, barY, barX + fillWidth, barY + 4, 0xFFCC0000);
        }
    }
}
