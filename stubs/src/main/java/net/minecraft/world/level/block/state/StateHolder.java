// Stand-in of the host (Minecraft), not its code: a state of its owner with property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O owner;
	/** The values set, by property name; a property never set keeps its default and is not listed. */
	protected final Map<String, Comparable<?>> values;

	protected StateHolder(O owner, Map<String, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	protected abstract S create(Map<String, Comparable<?>> values);

	public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
		Map<String, Comparable<?>> changed = new TreeMap<>(values);
		changed.put(property.getName(), value);
		return create(changed);
	}
}
