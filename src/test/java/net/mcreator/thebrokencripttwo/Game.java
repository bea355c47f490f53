package net.mcreator.thebrokencripttwo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;
import standin.Console;
import standin.Host;

/**
 * The console as a user drives it, started once per test JVM (surefire forks one JVM per test class), with what it
 * prints read back instead of shown.
 */
final class Game {
	static final Console console;
	/** What loading the mod, starting the server and Steve's login printed, the mod's own System.out lines included. */
	static final String started;

	static {
		Host.echo = false;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			console = Console.start(4);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		} finally {
			System.setOut(out);
		}
		started = printed.toString(StandardCharsets.UTF_8) + Host.take();
	}

	private Game() {
	}

	static ServerPlayer steve() {
		return console.player();
	}

	/** Console lines, one after the other; what they printed. */
	static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(console.run(line));
		return out.toString();
	}

	/** Runs the lines again until what they print holds the text, at most the given number of rounds. */
	static String until(String text, int rounds, String... lines) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < rounds && out.indexOf(text) < 0; i++)
			out.append(run(lines));
		has(out.toString(), text);
		return out.toString();
	}

	/** A direct call of the mod's public code, then the server's queued tasks; what they printed. */
	static String call(Runnable call) {
		Host.take();
		call.run();
		console.server().runTasks();
		return Host.take();
	}

	static void has(String out, String... texts) {
		for (String text : texts)
			assertTrue(out.contains(text), () -> "no \"" + text + "\" in:\n" + out);
	}
}
