/*
 * JUnit tests of config handling and messages: each test writes, omits or blocks config.yml,
 * enables the plug-in through the stub server, then compares the output of console lines. Players
 * must be joined in each test before xp or level lines name them.
 */
package me.dorreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

// Runs in target/, where the plug-in writes plugins/ExpAnnounce/config.yml
public class ExpAnnounceTest {
	private static final String FOUR = "[Alex] §7You have just reached level §54§r!\n";
	private final Server server = new Server();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Path.of("plugins/ExpAnnounce/config.yml");

	// Enables the plug-in on a config.yml with this text, on none if "", or on a folder if null
	private void start(String text) throws Exception {
		Files.createDirectories(config.getParent());
		// Also removes the empty folder left by start(null), so no test inherits another test's
		// config.
		Files.deleteIfExists(config);
		if (text == null) {
			Files.createDirectory(config);
		} else if (!text.isEmpty()) {
			Files.writeString(config, text);
		}
		server.out = new PrintStream(out, true, "UTF-8");
		server.load(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Order follows the stub's broadcast: joined players in join order, then the console.
	 */
	private static String everyone(int level) {
		String text = "§6Alex§7 has just reached level §n§5" + level + "§r!\n";
		return "[Alex] " + text + "[Sam] " + text + "[console] " + text;
	}

	@Test
	public void firstEnableWritesDefaultsAndUsesThem() throws Exception {
		start("");
		// (?s) lets .* cross line breaks, and PlayerAnnouncement: 1 must end the file.
		assertTrue(Files.readString(config).matches("(?s).*\nFullServerAnnouncement: 5\n.*\nPlayerAnnouncement: 1\n"));
		assertEquals(FOUR + everyone(5), run("join Alex", "join Sam", "level Alex 4", "level Alex 5"));
	}

	@Test
	public void editedConfigIsKeptAndUsed() throws Exception {
		start("FullServerAnnouncement: 3\nPlayerAnnouncement: 2\n");
		// With thresholds 3 and 2, level 3 is broadcast, level 4 reaches Alex alone and level 5
		// prints nothing.
		assertEquals(everyone(3) + FOUR, run("join Alex", "join Sam", "level Alex 3", "level Alex 4", "level Alex 5"));
	}

	@Test
	public void unreadableConfigUsesDefaults() throws Exception {
		// The static field outlives each test's plug-in, so it is set off the default of 1 first,
		// and the check relies on the defaults being applied again.
		ExpAnnounce.playerannouncement = 0;
		start(null);
		assertEquals(FOUR, run("join Alex", "level Alex 4"));
	}

	@Test
	public void commandsAndLevelLoss() throws Exception {
		start("");
		// 100 points take Alex to level 7, which is where the loss checked below starts.
		run("join Alex", "xp Alex 100");
		assertEquals("[Alex] §3Total EXP : §5100\n[Alex] §3EXP needed for next level: §521\n[console] /totalexp\n", run("Alex /totalexp", "Alex /exptonext", "/totalexp"));
		assertEquals("[Alex] §7You have just lost §54§7 levels of XP. Magic?\n", run("level Alex 3"));
	}
}
