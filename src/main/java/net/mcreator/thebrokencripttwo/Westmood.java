/*
 * Adds gameplay effects tied to leather armour worn as cowboy gear, plus console and chat
 * greetings. The outer class listens on the mod bus for setup events, and its handlers only log.
 * The nested class listens on the game bus for player ticks, logins, block breaks and entity
 * interactions. Each gameplay handler reads the player's head and feet slots and, when the
 * required leather pieces are present, applies potion effects, plays sounds, sends chat lines or
 * drops items. All chance rolls share one static Random.
 */
package net.mcreator.thebrokencripttwo;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.Horse;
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
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class Westmood {
    /**
     * Single generator shared by every handler for all chance rolls; it is static so the nested
     * static handlers can reach it without an instance.
     */
    private static final Random RANDOM = new Random();

    /**
     * Only logs a line and holds no state, so creating an instance has no effect beyond the
     * printout.
     */
    public Westmood() {
        System.out.println("🤠 Westmood Cowboy Mod загружается! Добро пожаловать на Дикий Запад!");
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // The instance is discarded at once; it exists only to run the constructor's log line
        // during common setup.
        new Westmood();
        System.out.println("🐎 Ковбойские элементы инициализированы!");
    }

    /**
     * Runs only on the physical client, and like the common setup handler it only logs.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        System.out.println("🌵 Клиентская часть ковбойского мода загружена!");
    }

    /**
     * With no bus argument this class listens on the game event bus, which carries the tick,
     * login, block and interaction events below, unlike the mod-bus setup events of the outer
     * class.
     */
    @EventBusSubscriber
    private static class WestmoodForgeBusEvents {
        
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            System.out.println("🏜️ Сервер запущен! Ковбойский мод активен!");
        }
        
        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            
            // The tick event fires on both sides; returning on the client keeps effects and random
            // rolls server-side, so each happens once per tick.
            if (player.level().isClientSide()) return;
            
            // Проверяем, носит ли игрок ковбойскую шляпу (кожаный шлем)
            boolean hasCowboyHat = player.getItemBySlot(EquipmentSlot.HEAD).is(Items.LEATHER_HELMET);
            // Проверяем потертые сапоги (кожаные сапоги)
            boolean hasCowboyBoots = player.getItemBySlot(EquipmentSlot.FEET).is(Items.LEATHER_BOOTS);
            
            // Both pieces are required here, whereas block breaking and isCowboy accept either
            // one. Each effect lasts 20 ticks and is renewed every tick, so it stays on while the
            // set is worn and lapses about a second after either piece comes off; amplifier 0 is
            // level I, and the flags mark it ambient with no particles.
            if (hasCowboyHat && hasCowboyBoots) {
                // Применяем ковбойские эффекты
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 0, true, false));
                player.addEffect(new MobEffectInstance(MobEffects.JUMP, 20, 0, true, false));
                
                // Редкое событие - ковбойское видение (раз в минуту)
                if (RANDOM.nextInt(1200) == 0) {
                    // The 1 in 1200 roll runs once per server tick, so at 20 ticks a second it
                    // fires on average once per 60 seconds of wearing the full set.
                    String[] cowboyMessages = {
                        "🤠 Ковбой на горизонте!",
                        "🐎 Чувствуешь дух прерий!", 
                        "🌵 Запад зовет тебя!",
                        "⭐ Настоящий ковбой никогда не сдается!",
                        "🏜️ Пустыня - твой дом!"
                    };
                    // nextInt(length) returns 0 to 4, so each of the five lines has equal odds.
                    player.sendSystemMessage(Component.literal(
                        cowboyMessages[RANDOM.nextInt(cowboyMessages.length)]
                    ));
                }
            }
        }
        
        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            // Sends the greeting on every login, whatever the player is wearing.
            Player player = event.getEntity();
            
            player.sendSystemMessage(Component.literal(
                "🤠 Добро пожаловать, ковбой! Надень кожаную шляпу и сапоги для бонусов!"
            ));
        }
        
        @SubscribeEvent
        public static void onBlockBreak(BlockEvent.BreakEvent event) {
            Player player = event.getPlayer();
            
            // The event can carry no player, so the handler returns before reading any equipment
            // slot.
            if (player == null) return;
            
            // Either the leather helmet or the leather boots is enough, the same test isCowboy
            // applies.
            boolean hasCowboyGear = player.getItemBySlot(EquipmentSlot.HEAD).is(Items.LEATHER_HELMET) ||
                                   player.getItemBySlot(EquipmentSlot.FEET).is(Items.LEATHER_BOOTS);
            
            if (hasCowboyGear) {
                Level level = player.level();
                BlockPos pos = event.getPos();
                
                // Песчаные блоки издают звуки пустыни
                if (event.getState().is(Blocks.SAND) || event.getState().is(Blocks.SANDSTONE)) {
                    // A null player sends the sound to every nearby listener, the breaker
                    // included; pitch 0.8 plays it lower than normal.
                    level.playSound(null, pos, SoundEvents.SAND_BREAK, 
                                  SoundSource.BLOCKS, 1.0F, 0.8F);
                    
                    // Шанс найти золотой самородок в песке
                    if (RANDOM.nextInt(10) == 0) {
                        // Each qualifying sand or sandstone break has a 1 in 10 chance, so about
                        // one nugget per ten blocks; the nugget is dropped from the player, not at
                        // the broken block.
                        player.drop(new ItemStack(Items.GOLD_NUGGET), false);
                        player.sendSystemMessage(Component.literal("🌟 Ковбой нашел золото в песке!"));
                    }
                }
                
                // Кактусы особенно интересны для ковбоев
                if (event.getState().is(Blocks.CACTUS)) {
                    // Pitch 1.2 raises the wool sound; the message is sent on every cactus break,
                    // with no chance roll.
                    level.playSound(null, pos, SoundEvents.WOOL_BREAK, 
                                  SoundSource.BLOCKS, 1.0F, 1.2F);
                    player.sendSystemMessage(Component.literal(
                        "🌵 Опытный ковбой знает как обращаться с кактусами!"
                    ));
                }
                
                // Сено для лошадей бесценно
                if (event.getState().is(Blocks.HAY_BLOCK)) {
                    // The sand, cactus and hay checks are separate ifs, but a state belongs to one
                    // block, so at most one branch runs per break.
                    level.playSound(null, pos, SoundEvents.HORSE_BREATHE, 
                                  SoundSource.BLOCKS, 1.0F, 1.0F);
                    player.sendSystemMessage(Component.literal(
                        "🐎 Лошади будут благодарны за это сено!"
                    ));
                }
            }
        }
        
        @SubscribeEvent
        public static void onPlayerInteract(PlayerInteractEvent.EntityInteract event) {
            Player player = event.getEntity();
            // The event fires on the client too; only the server rolls and tames.
            if (player.level().isClientSide()) return;
            // Only horses are handled; any other target leaves the event untouched. Here only the
            // helmet counts, so boots alone do nothing.
            if (event.getTarget() instanceof Horse horse) {
                boolean hasCowboyGear = player.getItemBySlot(EquipmentSlot.HEAD).is(Items.LEATHER_HELMET);
                if (hasCowboyGear) {
                    // An untamed horse gets a 1 in 3 roll per interaction, so on average three
                    // tries tame one; tameWithName makes this player the owner.
                    if (!horse.isTamed() && RANDOM.nextInt(3) == 0) {
                        horse.tameWithName(player);
                        player.sendSystemMessage(Component.literal(
                            "🐎 Настоящий ковбой знает как приручить дикую лошадь!"
                        ));
                        horse.level().playSound(null, horse.blockPosition(), SoundEvents.HORSE_AMBIENT, 
                                               SoundSource.NEUTRAL, 1.0F, 1.0F);
                    }
                    // This runs after the taming branch in the same call, so a horse tamed just
                    // now also gets the boost. An owned horse gets Speed II (amplifier 1) for 200
                    // ticks, restarted by each interaction, and a 1 in 100 chance of the extra
                    // message.
                    if (horse.isTamed() && horse.getOwnerUUID() != null &&
                        horse.getOwnerUUID().equals(player.getUUID())) {
                        horse.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1, true, false));
                        if (RANDOM.nextInt(100) == 0) {
                            player.sendSystemMessage(Component.literal(
                                "🌟 Твоя лошадь чувствует ковбойский дух!"
                            ));
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Either piece counts, unlike the tick handler, which needs both.
     */
    public static boolean isCowboy(Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(Items.LEATHER_HELMET) ||
               player.getItemBySlot(EquipmentSlot.FEET).is(Items.LEATHER_BOOTS);
    }
    
    public static void playCowboySound(Level level, BlockPos pos) {
        // The int block coordinates are passed as doubles, so the sound is placed at the block's
        // lower corner rather than its centre; the null player sends it to all nearby listeners.
        level.playSound(null, pos.getX(), pos.getY(), pos.getZ(), 
                       SoundEvents.NOTE_BLOCK_GUITAR.value(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
