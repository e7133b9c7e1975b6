/*
 * These tests load eEmotes into a StandInServer the way it loads a plug-in, join Alice and Bob,
 * and then type console lines as those players. They check the chat each player received and the
 * server's printed output. Each start builds a new server with fresh players, but it reuses the
 * same plugins folder and output buffer. A second start therefore reads the config.yml that the
 * first one wrote.
 */
package me.torverel.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Loads eEmotes into the stand-in server as it loads a plug-in, and types commands as players. */
class EmotesTest {
	/**
	 * This is the line the server's world prints when a sound plays at Alice's location, which is
	 * what the refusals below produce.
	 */
	private static final String SOUND = "[sound] BLOCK_NOTE_PLING at Alice";

	@TempDir
	File plugins;
	/**
	 * This buffer is never cleared between starts, so a check on it matches anything printed since
	 * the test began.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	private void start(String... lines) throws Exception {
		// The constructor also replaces the static server behind Bukkit, so the plug-in loaded
		// next talks to this instance.
		server = new StandInServer(new PrintStream(output, true, "UTF-8"));
		// The test class loader supplies plugin.yml and the bundled config.yml, and the data
		// folder becomes plugins/NAME under the temporary folder.
		server.load(getClass().getClassLoader(), plugins);
		// Players must join before typing, because handle refuses commands from a name that is not
		// online.
		type("join Alice", "join Bob");
		type(lines);
	}

	private void type(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	private List<String> received(String name) {
		return server.player(name).received;
	}

	private String last(String name) {
		List<String> lines = received(name);
		// This throws when the player has received nothing.
		return lines.get(lines.size() - 1);
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(new File(plugins, "eEmotes/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesConfigAndKeepsExistingValues() throws Exception {
		start();
		assertTrue(config().contains("cooldown: 5"));
		assertTrue(config().contains("cooldown_message: "));

		// The file now holds only the cooldown key, so the next start must add the missing
		// defaults while keeping the value 1.
		Files.write(new File(plugins, "eEmotes/config.yml").toPath(), "cooldown: 1\n".getBytes(StandardCharsets.UTF_8));
		start("Alice /smile", "Alice /laugh");
		assertTrue(config().contains("cooldown: 1"));
		assertTrue(config().contains("cooldown_message: "));
		// A one-second cooldown ends after 20 ticks, at 20 ticks a second.
		server.tick(20);
		assertEquals("Your cooldown is over, you can now use /emotes again.", last("Alice"));
	}

	@Test
	void everyEmoteWithoutArgumentGivesItsAnswer() throws Exception {
		Map<String, String> answers = new LinkedHashMap<String, String>();
		String[] lines = { "smile", "Alice smiles", "laugh", "Alice laughs", "sad", "Alice is sad", "angry", "Alice is angry",
				"sleep", "Alice is sleeping ZZzzzZzzzZZ", "wink", "Alice winks", "facepalm", "Alice facepalms",
				"cringe", "Alice cringes", "giggle", "Alice giggles", "frown", "Alice frowns", "clap", "Alice claps",
				"smirk", "Alice smirks", "scream", "Alice screams", "sick", "Alice is feeling sick", "shock", "Alice is shocked",
				"burn", "Alice is burning", "cry", "Alice cries", "think", "Alice is thinking..", "bored", "Alice is bored",
				"happy", "Alice is feeling happy", "impressed", "Alice is impressed", "surprised", "Alice is Surprised",
				"welcome", "Alice feels welcomed", "awkward", "Alice feels awkward" };
		for (int i = 0; i < lines.length; i += 2) {
			answers.put(lines[i], lines[i + 1]);
		}
		// Making Alice an op grants any node whose declared default is op, so the emotes below run
		// back to back without waiting on a cooldown.
		start("op Alice");
		for (Map.Entry<String, String> answer : answers.entrySet()) {
			type("Alice /" + answer.getKey());
			assertEquals(answer.getValue(), last("Alice"), answer.getKey());
			assertEquals(answer.getValue(), last("Bob"), answer.getKey());
		}
		for (String command : Arrays.asList("hug", "kiss", "slap", "punch", "thank")) {
			type("Alice /" + command);
			assertEquals("Emotes ► Please specify a player", last("Alice"), command);
		}
		// Bob gets exactly one line per emote in the map, because the "specify a player" refusals
		// go to Alice alone.
		assertEquals(answers.size(), received("Bob").size());
	}

	@Test
	void targetIsFoundByPrefixAndUnknownNameIsRefused() throws Exception {
		// "bo" reaches Bob through getPlayer's case-insensitive prefix match, and "ALI" reaches
		// Alice the same way.
		start("Alice /smile bo");
		assertEquals("Alice smiles at Bob", last("Bob"));
		type("Bob /hug ALI");
		assertEquals("Bob hugs Alice", last("Alice"));

		// The new start brings a new Bob whose received list is empty.
		start("Alice /slap zed");
		assertEquals("Emotes ► Could not find player", last("Alice"));
		assertTrue(output.toString("UTF-8").contains(SOUND));
		assertTrue(received("Bob").isEmpty());
	}

	@Test
	void cooldownBlocksEveryEmoteUntilItEnds() throws Exception {
		start("Alice /smile", "Alice /hug Bob");
		assertEquals("Emotes ► Please wait for your cooldown to end before you use another emote.", last("Alice"));
		assertTrue(output.toString("UTF-8").contains(SOUND));
		// Here 99 ticks is one short of the 5 × 20 = 100 that the default 5-second cooldown needs,
		// so the clap is still refused.
		server.tick(99);
		type("Alice /clap");
		assertEquals(1, received("Bob").size());
		server.tick(1);
		assertEquals("Your cooldown is over, you can now use /emotes again.", last("Alice"));
		type("Alice /clap");
		assertEquals("Alice claps", last("Bob"));

		// A player's own setting overrides the default from plugin.yml, so Bob's wink passes right
		// after his cry.
		type("perm Bob emote.cdbypass true", "Bob /cry", "Bob /wink");
		assertEquals("Bob winks", last("Alice"));
	}

	@Test
	void emoteWithoutPermissionIsRefused() throws Exception {
		start("perm Alice emotes.surprised false", "Alice /surprised Bob");
		assertEquals("Emotes ► You are not permitted to do this", last("Alice"));
		assertTrue(output.toString("UTF-8").contains(SOUND));
		assertTrue(received("Bob").isEmpty());
	}

	@Test
	void helpPagesGoToTheSenderAlone() throws Exception {
		start("Alice /emotes");
		assertTrue(received("Alice").contains("Emotes ► Help page (1/4)"));
		for (String page : Arrays.asList("2", "3", "4")) {
			type("Alice /emotes " + page);
			assertTrue(received("Alice").contains("Emotes ► Help page (" + page + "/4)"), page);
		}
		int shown = received("Alice").size();
		// There is no page 5, and asking for it adds no line.
		type("Alice /emotes 5");
		assertEquals(shown, received("Alice").size());
		assertTrue(received("Bob").isEmpty());

		// A line that starts with "/" is typed by the console sender, which the plug-in refuses.
		type("/emotes", "/smile");
		assertTrue(output.toString("UTF-8").contains("[console] Emotes ► Only players can use this command"));
		assertTrue(received("Bob").isEmpty());
	}
}
