package net.mcreator.thebrokencripttwo;

import static net.mcreator.thebrokencripttwo.Game.run;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** J10: once the random event has disabled chat, every line is cancelled before any trigger is looked at. */
class ChatDisabledTest {
	@Test
	void afterChatIsDisabledEveryLineIsCancelled() {
		Game.until("[Steve] §c§lChat has been disabled.", 400, "tick 1000");
		String out = run("hello", "go to hell");
		assertFalse(out.contains("[chat]") || out.contains("err.type=null.hello") || out.contains("YOU ARE NOT GOD"), out);
	}
}
