/*
 * Stands in for a Bukkit server, which in Bukkit is an interface: the constructor reads plugin.yml
 * from the class path, registers each command and alias, then builds and enables the main class.
 * join and quit fire the events and print any message left non-null to standard output instead of
 * broadcasting it to players.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit server running the plug-in that plugin.yml names. */
public class Server {

	/** plugins/<plug-in name> */
	public final File dataFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		dataFolder = new File(pluginsFolder, (String) description.get("name"));
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, properties) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			for (String alias : properties.getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias, command);
			}
		});
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Player join(String name, String... permissions) throws ReflectiveOperationException {
		Player player = new Player(name, permissions);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			System.out.println(event.getJoinMessage());
		}
		return player;
	}

	public void quit(String name) throws ReflectiveOperationException {
		PlayerQuitEvent event = new PlayerQuitEvent(players.remove(name), ChatColor.YELLOW + name + " left the game");
		pluginManager.callEvent(event);
		if (event.getQuitMessage() != null) {
			System.out.println(event.getQuitMessage());
		}
	}

	public void shutdown() {
		plugin.onDisable();
	}

	/** Reads console lines until "stop" (see README). */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("quit")) {
				server.quit(words[1]);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				server.dispatchCommand(server.players.get(words[0]), line.substring(words[0].length() + 2));
			} else {
				server.dispatchCommand(server.getConsoleSender(), line);
			}
		}
		server.shutdown();
	}
}
