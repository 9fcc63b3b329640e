package org.bukkit;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API's Bukkit: static access to the running stand-in server. */
public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
