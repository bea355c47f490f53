// Stand-in of the host's command library (brigadier), not its code: walks the registered nodes word by word.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		List<ArgumentBuilder<S, ?>> options = roots;
		ArgumentBuilder<S, ?> node = null;
		int cursor = 0;
		// Arguments are single space-separated words and the first matching child wins; brigadier
		// reads from a StringReader and weighs all matching children.
		for (String word : input.split(" ", -1)) {
			ArgumentBuilder<S, ?> next = null;
			for (ArgumentBuilder<S, ?> child : options)
				if (child.getRequirement().test(source) && child.accepts(word, context, input, cursor)) {
					next = child;
					break;
				}
			if (next == null)
				throw new CommandSyntaxException("Unknown command", input, cursor);
			node = next;
			options = next.getArguments();
			cursor += word.length() + 1;
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown command", input, input.length());
		return node.getCommand().run(context);
	}
}
