package org.bukkit.configuration.file;

/** Stand-in for the Bukkit API's FileConfigurationOptions. */
public class FileConfigurationOptions {

	boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
