// Stand-in of the host's command library (brigadier), not its code: a typed argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;

	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}

	@Override
	public boolean accepts(String word, CommandContext<S> context, String input, int cursor) throws CommandSyntaxException {
		try {
			context.put(name, type.parse(word));
			return true;
		} catch (CommandSyntaxException e) {
			// A failed parse aborts the command here, while brigadier would still try the node's
			// sibling children.
			throw new CommandSyntaxException(e.getRawMessage(), input, cursor);
		}
	}
}
