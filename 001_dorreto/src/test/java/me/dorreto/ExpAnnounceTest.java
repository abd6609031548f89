/*
 * JUnit tests that enable the plug-in from plugin.yml on the test class path, feed console lines
 * to the stub server and compare the captured output. Setup joins Alex and Sam.
 */
package me.dorreto;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class ExpAnnounceTest {
	private final Server server = new Server();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		server.out = new PrintStream(out, true, "UTF-8");
		server.load(getClass().getClassLoader());
		run("join Alex", "join Sam");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void commandsShowTotalAndBarAndConsoleGetsUsage() throws Exception {
		// 100 points lift Alex from level 0 to 7 (bars 7+9+…+19 = 91), and level 7's bar is 2*7+7
		// = 21, the figure /exptonext prints.
		run("xp Alex 100");
		assertEquals("[Alex] §3Total EXP : 100\n[Alex] §3EXP needed for next level: 21\n[console] /totalexp\n", run("Alex /totalexp", "Alex /exptonext", "/totalexp"));
	}

	@Test
	public void levelsReachPlayerOrServerAndLossesAreCounted() throws Exception {
		String five = "§6Alex§7 has just reached level §n§55§r!\n";
		assertEquals("[Alex] §7You have just reached level §54§r!\n[Alex] " + five + "[Sam] " + five + "[console] " + five, run("level Alex 4", "level Alex 5"));
		// Its output is dropped; it sets the old level, so going from 7 to 3 below reports 4 lost
		// levels.
		run("level Alex 7");
		assertEquals("[Alex] You have just lost 4 levels of XP. Magic?\n", run("level Alex 3"));
	}
}
