/*
 * Drives the plug-in through the stub server's console and checks what it prints. Before each
 * test, config.yml is deleted, standard output is captured, and a server with an economy is built,
 * which enables the plug-in. run plays console lines, then returns and clears everything printed
 * since its last call, so each assertion sees only its own lines. edit rewrites config.yml by
 * regex so that a later reload command reads the new values.
 */
package fr.syviren.MoneyKill;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class MainTest {
	private static final Path CONFIG = Paths.get("plugins/MoneyKill/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private String banner;

	@Before
	public void start() throws Exception {
		// Deleting the file makes enabling write a fresh default copy, so one test's edits don't
		// carry into the next.
		Files.deleteIfExists(CONFIG);
		// This must come before the server is built so that the enable output lands in banner.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(true);
		banner = run();
	}

	private String run(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	private String killAll(String permissions) throws Exception {
		// Killing alice also prints effect lines; removing them leaves only the messages and the
		// balance.
		return run("bob join " + permissions, "alice join", "bob kills cow", "bob kills zombie", "bob kills alice", "bob balance")
				.replaceAll("effect .*\n", "");
	}

	private static void edit(String from, String to) throws Exception {
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), "UTF-8").replaceAll(from, to).getBytes("UTF-8"));
	}

	@Test
	public void enable() throws Exception {
		assertTrue(banner.contains("§aPlugin ON"));
		assertTrue(Files.exists(CONFIG));
	}

	@Test
	public void animalKill() throws Exception {
		// Server(false) has no economy, so the same kill prints nothing.
		assertEquals("[bob] §aCow tué : §e+5$\nbob has 5.0\n", run("bob join MoneyKill.gain", "bob kills cow", "bob balance"));
		server = new Server(false);
		assertEquals("", run("bob join MoneyKill.gain", "bob kills cow"));
	}

	@Test
	public void monsterKill() throws Exception {
		assertEquals("[bob] §aZombie tué : §e+10$\n", run("bob join MoneyKill.gain", "bob kills ZOMBIE"));
	}

	@Test
	public void playerKill() throws Exception {
		// 5 for the cow, 10 for the zombie and 20 for alice give 35.
		assertTrue(killAll("MoneyKill.gain").endsWith("[bob] §aalice tué : §e+20$\n[bob] sound NOTE_BASS\nbob has 35.0\n"));
	}

	@Test
	public void cloudRing() throws Exception {
		String[] clouds = run("alice join", "alice dies").split("\n");
		// Each line reads "effect CLOUD at X Z", and each of the 72 points lies at distance 1 from
		// the player.
		assertEquals(72, clouds.length);
		for (String cloud : clouds) {
			String[] words = cloud.split(" "); // players stand at X 10, Z 20
			assertEquals("CLOUD", words[1]);
			assertEquals(1, Math.hypot(Double.parseDouble(words[3]) - 10, Double.parseDouble(words[4]) - 20), 0.01);
		}
	}

	@Test
	public void command() throws Exception {
		assertTrue(run("op join MoneyKill.cmd", "op types /MoneyKill").contains("[op] §bCommande :"));
		assertTrue(run("bob join", "bob types /moneykill").contains("ExampleDev\n[bob] §bVersion: §31.1"));
		assertTrue(run("console types /MoneyKill reload").endsWith("Plugin Reload !\n"));
	}

	@Test
	public void reload() throws Exception {
		run("op join MoneyKill.gain MoneyKill.reload", "op kills cow");
		edit("Animal_Kill: 5", "Animal_Kill: 7");
		// 5 before the edit plus 7 after the reload gives 12.
		assertTrue(run("op types /MoneyKill reload", "op kills cow", "op balance").endsWith("op has 12.0\n"));
		assertTrue(run("bob join", "bob types /MoneyKill reload").endsWith("ceci !\n[bob] sound VILLAGER_NO\n"));
	}

	@Test
	public void noRewardWithoutGainPermission() throws Exception {
		assertEquals("bob has 0.0\n", killAll(""));
	}

	@Test
	public void eachSwitchGatesItsOwnReward() throws Exception {
		edit("(Animaux|Joueurs): true", "$1: false");
		// With animals and players switched off, only the zombie pays, giving 10. The next edit
		// swaps animals and monsters, so the cow adds 5, giving 15.
		assertTrue(killAll("MoneyKill.gain MoneyKill.reload").endsWith("bob has 10.0\n"));
		edit("Animaux: false\n  Monstres: true", "Animaux: true\n  Monstres: false");
		assertTrue(run("bob types /MoneyKill reload", "bob kills cow", "bob kills zombie", "bob balance").endsWith("bob has 15.0\n"));
	}

	@Test
	public void silentKillsStillPay() throws Exception {
		// Turns the true just before the Message key into false, yet the three kills still pay 35.
		edit("true(\n  Message)", "false$1");
		assertEquals("bob has 35.0\n", killAll("MoneyKill.gain"));
	}
}
