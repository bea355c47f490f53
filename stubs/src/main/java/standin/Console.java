// Stand-in of the host (Minecraft with NeoForge), not its code: the start. It loads the mod, starts the integrated
// server, logs one player in and reads lines: chat, /commands, and the host verbs listed in USAGE.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/**
 * Drives the host from text. `start` loads the mod, registers commands, starts the server and logs
 * in one player. `run` then handles one line at a time: a "/" line goes to the command dispatcher
 * at the chosen permission level, and a first word found in USAGE runs that verb after its word
 * count is checked against the usage text (a "[...]" word may be left off). Any other line is
 * posted as a ServerChatEvent. A Usage exception prints the usage line and the step stops there.
 * The queued server tasks always run after the line, and `Host.take` returns what was printed.
 * Verbs act on the `player` field, and `quit` ends the read loop in `main`.
 */
public final class Console {
	private static final Map<String, String> USAGE = new LinkedHashMap<>();
	/** GLFW_PRESS; the key codes of GLFW letters and digits are their upper-case characters. */
	private static final int PRESS = 1;

	static {
		for (String usage : new String[] {"tick [N]", "key K", "hud", "title", "tab", "tp X Y Z", "equip head|chest|legs|feet|mainhand ITEM", "setblock X Y Z BLOCK",
				"break X Y Z", "use X Y Z", "interact ID", "kill ID", "join NAME", "leave [NAME]", "status", "entities", "block X Y Z", "quit"})
			USAGE.put(usage.split(" ")[0], usage);
	}

	private final MinecraftServer server = new MinecraftServer();
	private final IEventBus modBus;
	private final int permission;
	private ServerPlayer player;
	private boolean quit;

	private Console(IEventBus modBus, int permission) {
		this.modBus = modBus;
		this.permission = permission;
	}

	public static void main(String[] args) throws Exception {
		int permission = 4;
		if (args.length == 2 && args[0].equals("--permission"))
			permission = Integer.parseInt(args[1]);
		else if (args.length != 0)
			throw new IllegalArgumentException("usage: Console [--permission N]");
		Console console = start(permission);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !console.quit && (line = in.readLine()) != null;) {
			try {
				console.run(line);
			} catch (RuntimeException e) {
				Host.say("[error] " + e);
			}
		}
		System.exit(0);
	}

	/** Loads the mod, starts the server and logs in the player Steve with the given permission level. */
	public static Console start(int permission) throws Exception {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		Console console = new Console(Loader.load(), permission);
		// Vanilla items and blocks register themselves when their classes load; equip and setblock look them up by id.
		Items.AIR.asItem();
		Blocks.AIR.defaultBlockState();
		post(new RegisterCommandsEvent(console.server.getCommands().getDispatcher()));
		post(new ServerStartingEvent(console.server));
		Host.say("[server] started");
		console.player = console.login("Steve");
		Minecraft.getInstance().player = new LocalPlayer(console.player.getGameProfile());
		console.server.runTasks();
		return console;
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerPlayer player() {
		return player;
	}

	/** Runs one line, then the queued server tasks; returns what was printed meanwhile. */
	public String run(String line) {
		try {
			handle(line.trim());
		} catch (Usage usage) {
			Host.say("usage: " + usage.getMessage());
		}
		server.runTasks();
		return Host.take();
	}

	private void handle(String line) throws Usage {
		String[] a = line.split("\\s+");
		ServerLevel level = server.overworld();
		if (line.isEmpty())
			throw new Usage("a chat line, /command, or " + String.join(", ", USAGE.values()));
		if (line.startsWith("/")) {
			command(line.substring(1));
			return;
		}
		if (!USAGE.containsKey(a[0])) {
			if (!post(new ServerChatEvent(player, line, Component.literal(line))).isCanceled())
				Host.say("[chat] <" + player.getGameProfile().getName() + "> " + line);
			return;
		}
		String usage = USAGE.get(a[0]);
		int words = usage.split(" ").length;
		if (a.length > words || a.length < (usage.contains("[") ? words - 1 : words))
			throw new Usage(usage);
		switch (a[0]) {
		case "tick" -> {
			int ticks = a.length > 1 ? integer(a, 1) : 1;
			for (int i = 0; i < ticks; i++)
				server.tickServer();
		}
		case "key" -> {
			if (a[1].length() != 1 || !Character.isLetterOrDigit(a[1].charAt(0)))
				throw new Usage(USAGE.get("key"));
			post(new InputEvent.Key(Character.toUpperCase(a[1].charAt(0)), 0, PRESS, 0));
		}
		case "hud" -> post(new RenderGuiEvent.Post(new GuiGraphics()));
		case "title" -> post(new ScreenEvent.Render.Post(new TitleScreen(), new GuiGraphics()));
		case "tab" -> {
			BuildCreativeModeTabContentsEvent tab = modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.SPAWN_EGGS));
			Host.say("[tab] " + CreativeModeTabs.SPAWN_EGGS.location() + ": " + tab.getEntries().stream().map(i -> String.valueOf(Host.id(i))).collect(Collectors.joining(", ")));
		}
		case "tp" -> player.teleportTo(number(a, 1), number(a, 2), number(a, 3));
		case "equip" -> {
			EquipmentSlot slot = switch (a[1]) {
			case "head", "chest", "legs", "feet", "mainhand" -> EquipmentSlot.valueOf(a[1].toUpperCase(Locale.ROOT));
			default -> throw new Usage(USAGE.get("equip"));
			};
			Item item = (Item) registered(Registries.ITEM, a[2], "equip");
			player.setItemSlot(slot, new ItemStack(item));
			Host.say("[equip] " + player.getGameProfile().getName() + " " + a[1] + ": " + player.getItemBySlot(slot));
		}
		case "setblock" -> level.setBlock(pos(a), ((Block) registered(Registries.BLOCK, a[4], "setblock")).defaultBlockState(), 3);
		case "break" -> {
			BlockPos pos = pos(a);
			// A block that is not cancelled simply becomes air here, unlike Minecraft, where a
			// survival player breaking a block also drops its loot.
			if (!post(new BlockEvent.BreakEvent(pos, level.getBlockState(pos), player)).isCanceled())
				level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		}
		case "use" -> {
			BlockPos pos = pos(a);
			ItemStack held = player.getMainHandItem();
			// Only a DeferredSpawnEggItem spawns anything here, and the held stack is left whole,
			// unlike Minecraft, whose spawn eggs shrink the stack outside creative mode.
			if (!post(new PlayerInteractEvent.RightClickBlock(player, pos)).isCanceled() && held.getItem() instanceof DeferredSpawnEggItem egg) {
				Entity mob = egg.getType(held).create(level);
				mob.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
				level.addFreshEntity(mob);
			}
		}
		case "interact" -> post(new PlayerInteractEvent.EntityInteract(player, entity(a)));
		case "kill" -> {
			if (!(entity(a) instanceof LivingEntity living))
				throw new Usage(USAGE.get("kill") + " (a living entity)");
			living.die(player.damageSources().playerAttack(player));
		}
		case "join" -> login(a[1]);
		case "leave" -> logout(a.length > 1 ? server.getPlayerList().getPlayers().stream().filter(p -> p.getGameProfile().getName().equals(a[1])).findFirst()
				.orElseThrow(() -> new Usage(USAGE.get("leave") + " (a player on the server)")) : player);
		case "status" -> status();
		case "entities" -> level.getAllEntities().forEach(e -> Host.say("[entity] " + e.describe() + " at " + Host.at(e.getX(), e.getY(), e.getZ())));
		case "block" -> {
			BlockPos pos = pos(a);
			Host.say("[block] " + level.getBlockState(pos) + " at " + pos);
		}
		case "quit" -> {
			logout(player);
			quit = true;
		}
		}
	}

	private void command(String command) {
		try {
			server.getCommands().getDispatcher().execute(command, new CommandSourceStack(player, permission));
		} catch (CommandSyntaxException e) {
			player.sendSystemMessage(Component.literal(e.getMessage()));
		}
	}

	private ServerPlayer login(String name) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		ServerPlayer joined = new ServerPlayer(server, server.overworld(), new GameProfile(id, name));
		server.getPlayerList().getPlayers().add(joined);
		server.overworld().addFreshEntity(joined);
		Host.say("[broadcast] " + name + " joined the game");
		post(new PlayerEvent.PlayerLoggedInEvent(joined));
		return joined;
	}

	private void logout(ServerPlayer leaving) {
		post(new PlayerEvent.PlayerLoggedOutEvent(leaving));
		server.getPlayerList().getPlayers().remove(leaving);
		server.overworld().removeEntity(leaving);
		Host.say("[broadcast] " + leaving.getGameProfile().getName() + " left the game");
	}

	private void status() {
		Host.say(String.format(Locale.ROOT, "[status] %s at %s health %.1f/%.1f, xp level %d", player.getGameProfile().getName(),
				Host.at(player.getX(), player.getY(), player.getZ()), player.getHealth(), player.getMaxHealth(), player.experienceLevel));
		Host.say("[status] effects: " + player.getActiveEffectsMap().values());
		StringBuilder equipment = new StringBuilder();
		for (EquipmentSlot slot : EquipmentSlot.values())
			equipment.append(slot.name().toLowerCase(Locale.ROOT)).append(' ').append(player.getItemBySlot(slot)).append("; ");
		Host.say("[status] equipment: " + equipment);
		StringBuilder inventory = new StringBuilder();
		for (int i = 0; i < 36; i++)
			if (!player.getInventory().getItem(i).isEmpty())
				inventory.append(i).append(": ").append(player.getInventory().getItem(i)).append("; ");
		Host.say("[status] inventory: " + inventory);
		Host.say("[status] game time " + server.overworld().getGameTime() + ", day time " + server.overworld().getDayTime());
	}

	private static <T extends Event> T post(T event) {
		return NeoForge.EVENT_BUS.post(event);
	}

	private static Object registered(ResourceKey<?> registry, String name, String verb) throws Usage {
		Object value = Host.lookup(registry, ResourceLocation.parse(name));
		if (value == null)
			throw new Usage(USAGE.get(verb) + " (unknown " + name + ")");
		return value;
	}

	private Entity entity(String[] a) throws Usage {
		int id = integer(a, 1);
		Entity entity = server.overworld().getEntity(id);
		if (entity == null)
			throw new Usage(USAGE.get(a[0]) + " (no entity #" + id + ")");
		return entity;
	}

	private static BlockPos pos(String[] a) throws Usage {
		return new BlockPos(integer(a, 1), integer(a, 2), integer(a, 3));
	}

	private static int integer(String[] a, int i) throws Usage {
		try {
			return Integer.parseInt(a[i]);
		} catch (NumberFormatException e) {
			throw new Usage(USAGE.get(a[0]));
		}
	}

	private static double number(String[] a, int i) throws Usage {
		try {
			return Double.parseDouble(a[i]);
		} catch (NumberFormatException e) {
			throw new Usage(USAGE.get(a[0]));
		}
	}

	/** A line the console cannot run; it changes nothing. */
	private static final class Usage extends Exception {
		Usage(String message) {
			super(message);
		}
	}
}
