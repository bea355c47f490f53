/*
 * Gives each player at most one quest, picked from five fixed quests, and pays a reward once the
 * quest's progress reaches its target. Server-side callers assign a quest at random or by id,
 * raise progress with addProgress, or drop the quest with cancelQuest; entries are keyed by the
 * player's UUID string. Completion hands out copies of the reward stacks, lowers madness by 20
 * through RandomWest and removes the entry, so a new quest can then be given. The client HUD reads
 * the same static map to draw the title, a counter and a progress bar.
 */
package net.mcreator.thebrokencripttwo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public class QuestSystem {
    // Хранилище активных квестов игроков; concurrent, since the client's HUD reads it while the
    // server thread writes it.
    private static final Map<String, PlayerQuestData> playerQuests = new ConcurrentHashMap<>();

    // Квест
    public static class Quest {
        public String id;
        public String title;
        public String description;
        public QuestType type;
        public int targetAmount;
        public String targetId; // Моб или предмет
        /**
         * These stacks are shared templates; completeQuest gives out copies so their counts stay
         * the same for every player.
         */
        public ItemStack[] rewards;

        public Quest(String id, String title, String description,
                     QuestType type, int targetAmount, String targetId, ItemStack[] rewards) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.type = type;
            this.targetAmount = targetAmount;
            this.targetId = targetId;
            this.rewards = rewards;
        }
    }

    /**
     * The shown code stores the type but never branches on it; progress moves only through
     * addProgress.
     */
    public enum QuestType {
        KILL_MOBS,
        COLLECT_ITEMS,
        EXPLORE_DISTANCE,
        SURVIVE_TIME,
        TAME_HORSES
    }

    public static class PlayerQuestData {
        public Quest activeQuest;
        public int progress;
        public long questStartTime;

        /**
         * Progress starts at 0, and the start time is wall-clock milliseconds at assignment.
         */
        public PlayerQuestData(Quest quest) {
            this.activeQuest = quest;
            this.progress = 0;
            this.questStartTime = System.currentTimeMillis();
        }
    }

    // Список доступных квестов
    private static final List<Quest> AVAILABLE_QUESTS = new ArrayList<>();

    static {
        // Инициализируем список квестов
        AVAILABLE_QUESTS.add(new Quest(
                "hunt_outlaws",
                "§6Охота на бандитов",
                "Убейте 10 вражеских мобов",
                QuestType.KILL_MOBS,
                10,
                "hostile",
                new ItemStack[]{
                        new ItemStack(Items.GOLD_INGOT, 5),
                        new ItemStack(Items.DIAMOND, 2)
                }
        ));

        AVAILABLE_QUESTS.add(new Quest(
                "gold_rush",
                "§eЗолотая лихорадка",
                "Соберите 32 золотых самородка",
                QuestType.COLLECT_ITEMS,
                32,
                "gold_nugget",
                new ItemStack[]{
                        new ItemStack(Items.GOLDEN_APPLE, 3),
                        new ItemStack(Items.EXPERIENCE_BOTTLE, 10)
                }
        ));

        AVAILABLE_QUESTS.add(new Quest(
                "horse_tamer",
                "§7Укротитель мустангов",
                "Приручите 5 диких лошадей",
                QuestType.TAME_HORSES,
                5,
                "horse",
                new ItemStack[]{
                        new ItemStack(Items.SADDLE, 2),
                        new ItemStack(Items.GOLDEN_CARROT, 16),
                        new ItemStack(Items.DIAMOND_HORSE_ARMOR, 1)
                }
        ));

        // The target of 1000 matches the 1000 blocks in the description.
        AVAILABLE_QUESTS.add(new Quest(
                "desert_explorer",
                "§cПокоритель прерий",
                "Пройдите 1000 блоков",
                QuestType.EXPLORE_DISTANCE,
                1000,
                "walk",
                new ItemStack[]{
                        new ItemStack(Items.LEATHER_BOOTS, 1),
                        new ItemStack(Items.COMPASS, 1),
                        new ItemStack(Items.EMERALD, 5)
                }
        ));

        // 1200 equals the description's 20 minutes expressed in seconds.
        AVAILABLE_QUESTS.add(new Quest(
                "survivor",
                "§9Выживший",
                "Выживите 20 минут с уровнем безумия выше 50",
                QuestType.SURVIVE_TIME,
                1200,
                "madness",
                new ItemStack[]{
                        new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1),
                        new ItemStack(Items.DIAMOND, 5),
                        new ItemStack(Items.TOTEM_OF_UNDYING, 1)
                }
        ));
    }

    // Получить случайный квест для игрока
    public static void giveRandomQuest(ServerPlayer player) {
        // One quest per player: a second one is refused until the first is completed or cancelled.
        if (hasActiveQuest(player)) {
            player.sendSystemMessage(Component.literal("§cУ вас уже есть активное задание!"));
            return;
        }

        // Uniform pick over the five quests using the player's own random; the same quest can come
        // up again after it is completed.
        Quest quest = AVAILABLE_QUESTS.get(player.getRandom().nextInt(AVAILABLE_QUESTS.size()));
        playerQuests.put(player.getUUID().toString(), new PlayerQuestData(quest));

        player.sendSystemMessage(Component.literal("§6=== НОВОЕ ЗАДАНИЕ ==="));
        player.sendSystemMessage(Component.literal(quest.title));
        player.sendSystemMessage(Component.literal("§7" + quest.description));
        // Only this random path prints the starting 0/target line.
        player.sendSystemMessage(Component.literal("§eПрогресс: 0/" + quest.targetAmount));
    }

    // Дать конкретный квест
    public static void giveSpecificQuest(ServerPlayer player, String questId) {
        if (hasActiveQuest(player)) {
            player.sendSystemMessage(Component.literal("§cУ вас уже есть активное задание!"));
            return;
        }

        // Linear search by id; an unknown id falls through to null.
        Quest quest = AVAILABLE_QUESTS.stream()
                .filter(q -> q.id.equals(questId))
                .findFirst()
                .orElse(null);

        if (quest == null) {
            player.sendSystemMessage(Component.literal("§cЗадание не найдено!"));
            return;
        }

        playerQuests.put(player.getUUID().toString(), new PlayerQuestData(quest));

        player.sendSystemMessage(Component.literal("§6=== НОВОЕ ЗАДАНИЕ ==="));
        player.sendSystemMessage(Component.literal(quest.title));
        player.sendSystemMessage(Component.literal("§7" + quest.description));
    }

    // Проверить, есть ли активный квест
    public static boolean hasActiveQuest(Player player) {
        return playerQuests.containsKey(player.getUUID().toString());
    }

    // Получить активный квест
    public static Quest getActiveQuest(Player player) {
        PlayerQuestData data = playerQuests.get(player.getUUID().toString());
        // Null when the player has no quest, which makes the HUD skip drawing.
        return data != null ? data.activeQuest : null;
    }

    // Получить прогресс квеста
    public static int getQuestProgress(Player player) {
        PlayerQuestData data = playerQuests.get(player.getUUID().toString());
        // Reads as 0 when there is no quest, so callers need no null check.
        return data != null ? data.progress : 0;
    }

    // Обновить прогресс квеста
    public static void addProgress(ServerPlayer player, int amount) {
        PlayerQuestData data = playerQuests.get(player.getUUID().toString());
        if (data == null) return;

        // The amount is added as given, so progress can pass the target: 8 plus 5 toward a target
        // of 10 gives 13/10 and still completes.
        data.progress += amount;
        player.sendSystemMessage(Component.literal("§eПрогресс задания: " + data.progress + "/" + data.activeQuest.targetAmount));

        // Using >= makes any overshoot count as completion.
        if (data.progress >= data.activeQuest.targetAmount) {
            completeQuest(player);
        }
    }

    // Завершить квест
    public static void completeQuest(ServerPlayer player) {
        // Can also be called directly, which finishes the quest whatever its progress.
        PlayerQuestData data = playerQuests.get(player.getUUID().toString());
        if (data == null) return;

        player.sendSystemMessage(Component.literal("§6§l=== ЗАДАНИЕ ВЫПОЛНЕНО! ==="));
        player.sendSystemMessage(Component.literal("§a" + data.activeQuest.title));
        player.sendSystemMessage(Component.literal("§eНаграда:"));

        // Раздаем награду
        for (ItemStack reward : data.activeQuest.rewards) {
            // A copy is added because the inventory takes items from the stack it is given, and
            // the template must keep its count.
            player.getInventory().add(reward.copy());
            player.sendSystemMessage(Component.literal("§7+ " + reward.getCount() + "x " +
                    reward.getHoverName().getString()));
        }

        // Уменьшаем безумие после выполнения задания
        RandomWest.addMadness(player, -20);
        // Removal comes last, after the rewards and messages have read the quest data, and it
        // frees the slot for a new quest.
        player.sendSystemMessage(Component.literal("§a-20 Безумия"));

        // Удаляем квест
        playerQuests.remove(player.getUUID().toString());
    }

    // Отменить квест
    public static void cancelQuest(ServerPlayer player) {
        // remove returns the old entry, so the message appears only when a quest really existed.
        if (playerQuests.remove(player.getUUID().toString()) != null) {
            player.sendSystemMessage(Component.literal("§cЗадание отменено"));
        }
    }

    // HUD отображение квестов (для клиента)
    @EventBusSubscriber(Dist.CLIENT)
    public static class ClientQuestDisplay {

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRenderGui(RenderGuiEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            // No player means no world has been joined yet, so there is nothing to draw.
            if (mc.player == null) return;

            // Reads the same static map that the server-side methods write, through the same
            // UUID-string key.
            Quest quest = getActiveQuest(mc.player);
            if (quest == null) return;

            GuiGraphics graphics = event.getGuiGraphics();
            int screenWidth = mc.getWindow().getGuiScaledWidth();

            int progress = getQuestProgress(mc.player);
            String questText = quest.title + " §7[" + progress + "/" + quest.targetAmount + "]";

            // Centers the text: on a 320-wide screen, 100-pixel text starts at x = 110.
            int x = (screenWidth - mc.font.width(questText)) / 2;
            int y = 10;

            // Фон
            graphics.fill(x - 5, y - 2,
                    x + mc.font.width(questText) + 5,
                    y + 12, 0x88000000);

            // Рамка
            graphics.fill(x - 5, y - 2,
                    x + mc.font.width(questText) + 5,
                    y - 1, 0xFFFFAA00);
            // The box runs from y - 2 to y + 12 with 5 pixels of padding on each side; the top and
            // bottom borders are one-pixel strips inside that box.
            graphics.fill(x - 5, y + 11,
                    x + mc.font.width(questText) + 5,
                    y + 12, 0xFFFFAA00);

            // Текст
            graphics.drawString(mc.font, questText, x, y, 0xFFFFFFFF);

            // Полоса прогресса
            float progressPercent = (float) progress / quest.targetAmount;
            // The bar is a fixed 200 pixels wide and centered on its own, whatever the text width.
            int barWidth = 200;
            int barX = (screenWidth - barWidth) / 2;
            // It starts 15 pixels below the text, just under the box that ends at y + 12.
            int barY = y + 15;

            // Фон
            graphics.fill(barX, barY, barX + barWidth, barY + 6, 0xAA000000);
            // Заполнение
            int fillWidth = (int)(barWidth * Math.min(progressPercent, 1.0f));
            // The float cast prevents integer division, and Math.min caps the fill: 16/32 gives
            // 100 pixels, while 40/32 stays at the full 200.
            graphics.fill(barX, barY, barX + fillWidth, barY + 6, 0xFFFFAA00);
        }
    }
}
