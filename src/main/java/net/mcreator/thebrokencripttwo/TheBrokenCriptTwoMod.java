package net.mcreator.thebrokencripttwo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModEntities;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModItems;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModParticleTypes;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModSounds;
import net.mcreator.thebrokencripttwo.init.TheBrokenCriptTwoModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * The class the loader constructs. It attaches the registers to the mod bus; the setup handlers come in through
 * their own @EventBusSubscriber.
 */
@Mod("the_broken_cript_two")
public class TheBrokenCriptTwoMod {
	/** Work waiting on the server: the action and the server ticks it still waits. */
	private static final Queue<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public TheBrokenCriptTwoMod(IEventBus modEventBus) {
		TheBrokenCriptTwoModSounds.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModEntities.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModItems.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModTabs.REGISTRY.register(modEventBus);
		TheBrokenCriptTwoModParticleTypes.REGISTRY.register(modEventBus);
		NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, TheBrokenCriptTwoMod::tick);
	}

	/** Runs the action on the server thread once the given number of server ticks has passed; the ticks go on meanwhile. */
	public static void queueServerWork(int ticks, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, ticks));
	}

	private static void tick(ServerTickEvent.Post event) {
		List<Runnable> due = new ArrayList<>();
		for (Iterator<Map.Entry<Runnable, Integer>> it = workQueue.iterator(); it.hasNext();) {
			Map.Entry<Runnable, Integer> work = it.next();
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0) {
				due.add(work.getKey());
				it.remove();
			}
		}
		due.forEach(Runnable::run);
	}
}
