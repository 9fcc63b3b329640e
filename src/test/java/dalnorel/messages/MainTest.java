/*
 * Drives the plug-in through the stub Server, whose constructor loads and enables it with its data
 * folder under a fresh temporary plugins folder. A first Server writes the default config.yml; a
 * test then edits that file as text and either builds a new Server or sends a reload command so
 * the plug-in reads the change. Everything checked is what players, the console and the join and
 * quit events print, captured from System.out.
 */
package dalnorel.messages;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the plug-in as the stand-in server loads it. */
class MainTest {

	/**
	 * The default Reload value from config.yml, with each & colour code turned into §.
	 */
	static final String RELOAD = "§7[§eSimpleMessage§7] §aConfig reloaded";
	@TempDir
	File plugins;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void capture() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	Path config() {
		return plugins.toPath().resolve("SimpleMessage/config.yml");
	}

	void edit(String from, String to) throws Exception {
		// Replaces every match as plain text; a string that is not found leaves the file as it
		// was.
		Files.write(config(), new String(Files.readAllBytes(config()), UTF_8).replace(from, to).getBytes(UTF_8));
	}

	List<String> lines() {
		return Arrays.asList(new String(out.toByteArray(), UTF_8).split("\n"));
	}

	@Test
	void enable() throws Exception {
		new Server(plugins);
		assertTrue(Files.readAllLines(config()).containsAll(Arrays.asList("Messages:", "  Leave: true", "  Reload: '&7[&eSimpleMessage&7] &aConfig reloaded'")));
		assertTrue(lines().contains("§7[§eNachrichtWechsel§7] Erfolgreich Aktiviert"));
	}

	@Test
	void join() throws Exception {
		new Server(plugins);
		// A new Server rereads the file: &e[SPIELER] joined the game becomes &a[SPIELER] ist da,
		// printed as §aAlex ist da.
		edit("e[SPIELER] joined the game", "a[SPIELER] ist da");
		new Server(plugins).join("Alex");
		edit("Join: true", "Join: false");
		new Server(plugins).join("Bob");
		assertTrue(lines().contains("§aAlex ist da"));
		assertFalse(lines().toString().contains("Bob"));
	}

	@Test
	void quit() throws Exception {
		new Server(plugins);
		edit("e[SPIELER] left the game", "a[SPIELER] ist weg");
		Server server = new Server(plugins);
		server.join("Alex");
		server.quit("Alex");
		edit("Leave: true", "Leave: false");
		server = new Server(plugins);
		server.join("Bob");
		server.quit("Bob");
		assertTrue(lines().contains("§aAlex ist weg"));
		// Bob's join still prints a line naming him, so only the quit text is checked.
		assertFalse(lines().toString().contains("Bob left"));
	}

	@Test
	void playerReload() throws Exception {
		Server server = new Server(plugins);
		Player alex = server.join("Alex", "sm.reload");
		server.dispatchCommand(server.join("Steve"), "sm rl");
		edit("e[SPIELER] joined", "a[SPIELER] ist da");
		// With the Reload key renamed, the reload reply must still be the default RELOAD.
		edit("Reload:", "Old:");
		server.dispatchCommand(alex, "sm");
		server.dispatchCommand(alex, "sm help");
		server.dispatchCommand(alex, "changemsg rl");
		server.join("Bob");
		assertTrue(lines().contains("to Steve: §7[§eSimpleMessage§7] §4You Don't have Permission to do that"));
		// sm and sm help each send this line once, so the count is exactly two.
		assertEquals(2, Collections.frequency(lines(), "to Alex: §7[§eMSG Changer§7] §b/changemsg rl §7reloaded die Config"));
		assertTrue(lines().contains("to Alex: " + RELOAD));
		// Only "joined" was replaced, so " the game" stays at the end of the line.
		assertTrue(lines().contains("§aBob ist da the game"));
	}

	@Test
	void consoleReload() throws Exception {
		Server server = new Server(plugins);
		edit("e[SPIELER] joined", "a[SPIELER] ist da");
		edit("Reload:", "Old:");
		server.dispatchCommand(server.getConsoleSender(), "sm reload");
		server.dispatchCommand(server.getConsoleSender(), "sm");
		server.join("Bob");
		assertTrue(lines().containsAll(Arrays.asList(RELOAD, "§aBob ist da the game", "/changemsg rl")));
	}

	@Test
	void disable() throws Exception {
		new Server(plugins).shutdown();
		assertTrue(lines().contains("§7[§eNachrichtWechsel§7] Erfolgreich Deaktiviert"));
	}
}
