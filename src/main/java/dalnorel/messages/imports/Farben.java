/*
 * Holds shared chat colour constants under German field names, plus the prefix used in the
 * command's usage hint.
 */
package dalnorel.messages.imports;

import org.bukkit.ChatColor;

public class Farben {
	
	public static ChatColor aqua = ChatColor.AQUA;
	public static ChatColor grau = ChatColor.GRAY;
	public static ChatColor gelb = ChatColor.YELLOW;
	public static ChatColor grün = ChatColor.GREEN;
	public static ChatColor rot = ChatColor.RED;
	public static ChatColor dunkel_grün = ChatColor.DARK_GREEN;
	public static ChatColor dunkel_rot = ChatColor.DARK_RED;
	public static ChatColor blau = ChatColor.BLUE;
	public static ChatColor dunkel_blau = ChatColor.DARK_BLUE;
	public static ChatColor orange = ChatColor.GOLD;
	public static ChatColor schwarz = ChatColor.BLACK;
	public static ChatColor weiss = ChatColor.WHITE;
	public static ChatColor dick = ChatColor.BOLD;

	// Prefix
	
	public static String prefix = grau+"[§eMSG Changer§7] ";
	
	
}
