// Stand-in of the host's command library (brigadier), not its code: a command that cannot be parsed.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private final String rawMessage;

	public CommandSyntaxException(String rawMessage) {
		super(rawMessage);
		this.rawMessage = rawMessage;
	}

	public CommandSyntaxException(String rawMessage, String input, int cursor) {
		super(rawMessage + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]");
		this.rawMessage = rawMessage;
	}

	public String getRawMessage() {
		return rawMessage;
	}
}
