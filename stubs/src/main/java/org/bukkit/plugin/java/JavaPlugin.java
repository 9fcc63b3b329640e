/*
 * Unlike Bukkit, getConfig adds no defaults from a config.yml resource, and saveConfig throws on
 * failure instead of logging it.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Stand-in for the Bukkit API's JavaPlugin: config.yml is read before the subclass's fields. */
public class JavaPlugin {

	private final Server server = Bukkit.getServer();
	private final File dataFolder = server.dataFolder;
	private final File configFile = new File(dataFolder, "config.yml");
	private final YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
