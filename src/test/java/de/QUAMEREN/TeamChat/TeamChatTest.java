/*
 * Checks the TeamChat plug-in end to end against the stub server. enable prepares the
 * PermissionsEx groups, the operator list and a fresh config, then enables one shared Main and
 * takes its tc command. Each test runs that command through run, which captures everything printed
 * to standard output, where stub players print their messages tagged with their name, and compares
 * the text exactly.
 */
package de.QUAMEREN.TeamChat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

import de.QUAMEREN.TeamChat.Main.Main;

public class TeamChatTest {
	static final Path CONFIG = Path.of("plugins/TeamChat/config.yml");
	static final String PREFIX = "§8[§b§lTeamChat§8]";
	static final Main main = new Main();
	static String enabled;
	static Command tc;
	// Alice (Owner, Admin), Bob (no group) and Carl (Builder) are operators, Dave isn't.
	static Player alice = Bukkit.join("Alice"), bob = Bukkit.join("Bob"), carl = Bukkit.join("Carl"), dave = Bukkit.join("Dave");

	@BeforeClass
	public static void enable() throws IOException {
		// Removing the config makes onEnable write the default prefix, which the first test reads
		// back.
		Files.deleteIfExists(CONFIG);
		Files.createDirectories(Path.of("plugins/PermissionsEx"));
		Files.writeString(Path.of("plugins/PermissionsEx/permissions.yml"), "users:\n  Alice: {group: [Owner, Admin]}\n  Carl: {group: [Builder]}\n");
		// Dave is left out, so the stub's hasPermission refuses him, while Bob is an operator in
		// no group.
		Files.writeString(Path.of("ops.txt"), "Alice\nBob\nCarl\n");
		Bukkit.plugins.add(main);
		// BeforeClass runs once, so the enable message is kept here for a test to check later.
		enabled = out(main::onEnable);
		tc = main.getCommand("tc");
	}

	static String out(Runnable run) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// UTF-8 is needed so that § and ┃ come back intact.
		System.setOut(new PrintStream(bytes, true, UTF_8));
		try {
			run.run();
		} finally {
			// Restoring in finally keeps later output visible even when the run throws.
			System.setOut(old);
		}
		return bytes.toString(UTF_8);
	}

	static String run(Player sender, String... args) {
		return out(() -> tc.execute(sender, "tc", args));
	}

	@Test
	public void enableWritesDefaultPrefixAndKeepsAGivenOne() throws IOException {
		assertEquals("TeamChat | Wurde erfolgreich aktiviert..\n", enabled);
		assertSame(main, Main.getInstance());
		assertEquals("Prefix: " + PREFIX + "\n", Files.readString(CONFIG));
		// A custom prefix followed by a second enable must leave the file untouched, so the
		// default only fills a missing key.
		Files.writeString(CONFIG, "Prefix: '&6Team'\n");
		out(main::onEnable);
		assertEquals("Prefix: '&6Team'\n", Files.readString(CONFIG));
	}

	static String toTeam(String line) {
		// Operators receive team messages in join order, and Dave is never among them.
		return "[Alice] " + line + "\n[Bob] " + line + "\n[Carl] " + line + "\n";
	}

	@Test
	public void messageReachesTheTeamInTheSendersColour() {
		assertEquals(toTeam(PREFIX + " §4§lAlice §8» §7hello team "), run(alice, "hello", "team"));
		// A sender in no group gets no output at all.
		assertEquals("", run(bob, "hi"));
		assertEquals(toTeam(PREFIX + " §2§lCarl §8» §7hi "), run(carl, "hi"));
	}

	@Test
	public void listShowsEachMemberOncePerGroup() {
		// Alice is in both Owner and Admin, so her line appears once for each group.
		String header = "[Bob] " + PREFIX + "§8§m-------------§r§8┃ " + PREFIX + " §8§m┃-------------\n", owner = "[Bob] " + PREFIX + " §4§lAlice §8- §aonline\n";
		assertEquals(header + owner + owner + "[Bob] " + PREFIX + " §2§lCarl §8- §aonline\n" + header, run(bob));
	}

	@Test
	public void othersAreRefusedAndTheConsoleGetsNoReply() {
		assertEquals("[Dave] " + PREFIX + " §7Du hast keine Rechte diesen Command auzuführen§8.\n", run(dave));
		// This console sender fails the test if it gets any message.
		assertEquals("", out(() -> tc.execute(message -> fail(message), "tc", new String[0])));
	}

	@Test
	public void disablePrintsTheDeactivation() {
		assertEquals("TeamChat | Wurde erfolgreich deaktiviert..\n", out(main::onDisable));
	}
}
