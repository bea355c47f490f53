// Stand-in of the host (NeoForge), not its code: entries are made and bound when the host fills the registers
// that were attached to a mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import standin.Host;

public class DeferredRegister<T> {
	private static final List<DeferredRegister<?>> ATTACHED = new ArrayList<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final String namespace;
	private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();

	protected DeferredRegister(ResourceKey<? extends Registry<T>> registry, String namespace) {
		this.registry = registry;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace);
	}

	public static Items createItems(String namespace) {
		return new Items(namespace);
	}

	/**
	 * Unlike NeoForge, which rejects a repeated name or a registration made after the registry
	 * events fired, this stub has neither check.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		DeferredHolder<T, I> holder = createHolder(ResourceLocation.fromNamespaceAndPath(namespace, name));
		entries.put(holder, supplier);
		return holder;
	}

	protected <I extends T> DeferredHolder<T, I> createHolder(ResourceLocation id) {
		return new DeferredHolder<>(id);
	}

	/**
	 * The bus is ignored and the register is only queued for fillAll, whereas NeoForge adds
	 * listeners for the registry events to that bus.
	 */
	public void register(IEventBus bus) {
		ATTACHED.add(this);
	}

	/** Stand-in: makes and binds the entries of every attached register, as the registry events would. */
	@SuppressWarnings("unchecked")
	public static void fillAll() {
		for (DeferredRegister<?> register : ATTACHED) {
			List<String> names = new ArrayList<>();
			register.entries.forEach((holder, supplier) -> {
				Object value = supplier.get();
				((DeferredHolder<Object, Object>) holder).bind(value);
				Host.register(register.registry, holder.getId(), value);
				names.add(holder.getId().getPath());
			});
			Host.say("[registry] " + register.registry.location() + ": " + names.size() + " from " + register.namespace + " " + names);
		}
		ATTACHED.clear();
	}

	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) {
			super(Registries.ITEM, namespace);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
			return (DeferredItem<I>) super.register(name, supplier);
		}

		@Override
		protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceLocation id) {
			return new DeferredItem<>(id);
		}
	}
}
