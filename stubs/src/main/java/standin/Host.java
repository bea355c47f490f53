// Stand-in of the host (Minecraft/NeoForge), not its code: the lines a player would see or hear, and the
// plain registries that name what the host holds.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Host {
	/** Whether each line is also printed at once; tests turn it off and read take(). */
	public static boolean echo = true;
	private static final StringBuilder log = new StringBuilder();
	private static final Map<Object, ResourceLocation> IDS = new IdentityHashMap<>();
	private static final Map<ResourceKey<?>, Map<ResourceLocation, Object>> REGISTRIES = new HashMap<>();

	private Host() {
	}

	public static synchronized void say(String line) {
		log.append(line).append('\n');
		if (echo)
			System.out.println(line);
	}

	/** The lines said since the last call. */
	public static synchronized String take() {
		String lines = log.toString();
		log.setLength(0);
		return lines;
	}

	public static String at(double x, double y, double z) {
		return String.format(Locale.ROOT, "(%.1f, %.1f, %.1f)", x, y, z);
	}

	/** A component as the player reads it, with its colour when it has one. */
	public static String text(Component component) {
		String text = component.getString();
		if (component instanceof MutableComponent mutable && mutable.getStyle().getColor() != null)
			text += " {" + mutable.getStyle().getColor() + "}";
		return text;
	}

	public static synchronized <T> T register(ResourceKey<?> registry, ResourceLocation id, T value) {
		REGISTRIES.computeIfAbsent(registry, k -> new HashMap<>()).put(id, value);
		IDS.put(value, id);
		return value;
	}

	/** Registers every public constant of a vanilla holder class under its field name. */
	public static void registerFields(Class<?> holder, ResourceKey<?> registry) {
		try {
			for (Field field : holder.getFields())
				if (Modifier.isStatic(field.getModifiers()))
					register(registry, ResourceLocation.withDefaultNamespace(field.getName().toLowerCase(Locale.ROOT)), field.get(null));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized ResourceLocation id(Object value) {
		return IDS.get(value instanceof Holder<?> holder ? holder.value() : value);
	}

	public static synchronized Object lookup(ResourceKey<?> registry, ResourceLocation id) {
		return REGISTRIES.getOrDefault(registry, Map.of()).get(id);
	}

	public static boolean resource(String path) {
		return Host.class.getClassLoader().getResource(path) != null;
	}
}
