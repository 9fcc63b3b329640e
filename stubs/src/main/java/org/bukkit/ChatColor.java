package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor: the codes come from bungeecord-chat's ChatColor. */
public enum ChatColor {
	/**
	 * There are fewer constants than in Bukkit's ChatColor, but each gives the same § code.
	 */
	AQUA, GRAY, YELLOW, GREEN, RED, DARK_GREEN, DARK_RED, BLUE, DARK_BLUE, GOLD, BLACK, WHITE, BOLD;

	@Override
	public String toString() {
		return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
	}
}
