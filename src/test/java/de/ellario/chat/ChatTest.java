package de.ellario.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChatTest {

	private static final Path CONFIG = Path.of("plugins/Chat/config.yml");
	private static final String TEAM = "[Alice] §8[§4TeamChat§8]";
	private static final String BOB_OUT = "[Bob] §8[§4TeamChat§8] §7Du hast dich im §6Team Chat §4ausgeloggt§7.";
	private static final String ALICE_SEES_BOB_OUT = TEAM + "§a Der Spieler Bob§a hat sich aus dem §6Team Chat §4ausgeloggt§a.";

	@BeforeEach
	void setUp() throws Exception {
		Files.createDirectories(Path.of("plugins/PermissionsEx"));
		// Shows up as '§c[Admin] ' before Alice's name in her chat lines; Bob and Carl are not
		// listed and get no prefix.
		Files.writeString(Path.of("plugins/PermissionsEx/permissions.yml"), "users:\n  Alice:\n    prefix: '&c[Admin] '\n");
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "Chat:\n  Prefix:\n    System: '&8[&6Shop$&8]'\n");
	}

	/** Runs the stand-in server in target/server with the plugin of target/classes and returns what it prints. */
	private static List<String> run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// All player and console output goes through System.out.println, so swapping it captures
		// everything; UTF-8 keeps § and ❤ intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			StandInServer.load(new File("../classes").toURI().toURL());
			// End of input ends the loop just as 'stop' does, and the server then disables the
			// plugin and clears its players, so tests share none.
			StandInServer.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		return List.of(out.toString("UTF-8").split("\n"));
	}

	/** Checks what is printed between the start and stop lines. */
	private static void assertChat(List<String> expected, String... lines) throws Exception {
		List<String> printed = run(lines);
		assertEquals(expected, printed.subList(1, printed.size() - 1));
	}

	@Test
	void enableWritesDefaultsAndKeepsValues() throws Exception {
		assertEquals(List.of("§8[§6Shop$§8]§aDas Plugin wurde erfolgreich gestartet.", "§8[§6Shop$§8]§4Das Plugin wurde erfolgreich gestoppt."), run("stop"));
		String config = Files.readString(CONFIG);
		assertTrue(config.startsWith("# Bei den Punkten von Color bitte nur Color Codes verwenden."), config);
		assertTrue(config.contains("System: '&8[&6Shop$&8]'"), config);
		assertEquals(11, config.lines().filter(line -> line.contains(": '")).count(), config);
	}

	@Test
	void teamChatCommandLogsOutAndIn() throws Exception {
		assertChat(List.of(BOB_OUT, ALICE_SEES_BOB_OUT,
				TEAM + "§a Der Spieler Bob§a hat sich im §6Team Chat §aeingeloggt§a.",
				"[Bob] §8[§4TeamChat§8] §7Du hast dich im §6Team Chat §aeingeloggt§7."),
				"join Alice Chat.TeamChat", "join Bob Chat.TeamChat", "Bob: /tc", "Bob: /tc");
	}

	@Test
	void teamChatCommandRefusals() throws Exception {
		// No '[Alice] /tc' usage line follows the hint, so the command returned true.
		assertChat(List.of("§8[§6Shop$§8] §cDu musst ein Spieler sein.", "[Dave] §8[§6Shop$§8] §cDafür hast du keine Rechte.", "[Alice] §8[§6Shop$§8] §cBitte benutze §6/tc§c."),
				"/tc", "join Dave", "Dave: /tc", "join Alice Chat.TeamChat", "Alice: /tc x");
	}

	@Test
	void teamChatReachesOnlyMembersInTeamChat() throws Exception {
		// Bob's '@t' while logged out prints nothing, and Carl, lacking the permission, chats
		// plainly with '@t' kept; the absence of any '<name>' line shows the chat event is
		// cancelled.
		assertChat(List.of(BOB_OUT, ALICE_SEES_BOB_OUT, TEAM + " §c[Admin] Alice§8 : §a hi @tom",
				"[Alice] Carl§8 : §7@t psst", "[Bob] Carl§8 : §7@t psst", "[Carl] Carl§8 : §7@t psst"),
				"join Alice Chat.TeamChat", "join Bob Chat.TeamChat", "join Carl", "Bob: /tc", "Alice: @t hi @tom", "Bob: @t psst", "Carl: @t psst");
	}

	@Test
	void joinLogsBackIntoTeamChat() throws Exception {
		assertChat(List.of(BOB_OUT, ALICE_SEES_BOB_OUT, TEAM + " §c[Admin] Alice§8 : §a hi", "[Bob] §8[§4TeamChat§8] §c[Admin] Alice§8 : §a hi"),
				"join Alice Chat.TeamChat", "join Bob Chat.TeamChat", "Bob: /tc", "quit Bob", "join Bob Chat.TeamChat", "Alice: @t hi");
	}

	@Test
	void broadcastNeedsPermission() throws Exception {
		// Only the leading '@bc' is stripped; '@bcn' inside the text stays.
		assertChat(List.of("[Alice] §8[§aRundruf§8]§a vote @bcn", "[Carl] §8[§aRundruf§8]§a vote @bcn", "[Alice] Carl§8 : §7@bc psst", "[Carl] Carl§8 : §7@bc psst"),
				"join Alice Chat.Broadcast", "join Carl", "Alice: @bc vote @bcn", "Carl: @bc psst");
	}

	@Test
	void plainChatColoursByPermission() throws Exception {
		// Only AutoColor and ChatColor translate '&' codes, on green and grey base colours; '<3'
		// becomes a red heart even for Carl.
		assertChat(List.of("[Alice] §c[Admin] Alice§8 : §a§lhi §4§4❤§a§a", "[Bob] Bob§8 : §7§lhi", "[Carl] Carl§8 : §7&lhi §4§4❤§7§7"),
				"join Alice Chat.AutoColor", "Alice: &lhi <3", "quit Alice", "join Bob Chat.ChatColor", "Bob: &lhi", "quit Bob", "join Carl", "Carl: &lhi <3");
	}
}
