// Stand-in of the host's command library (brigadier), not its code: the source and parsed arguments of a command.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments = new HashMap<>();

	public CommandContext(S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}

	public <V> V getArgument(String name, Class<V> type) {
		return type.cast(arguments.get(name));
	}

	/** Stand-in: stores a parsed argument. */
	public void put(String name, Object value) {
		arguments.put(name, value);
	}
}
