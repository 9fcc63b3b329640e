/*
 * Handles the sm command. A player with the sm.reload permission, or the console, who passes
 * "reload" or "rl" gets config.yml re-read from disk into plugin.config. Main's static
 * Einstellungen and GNachrichten maps, which the join and quit listener reads, are then refilled
 * from it. The two loaders here copy Main's versions but read through the plugin reference, and
 * they must run after plugin.config is replaced or the maps keep the old values.
 */
package dalnorel.messages;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import dalnorel.messages.imports.Farben;

public class Command implements CommandExecutor {
	
	
	private Main plugin;
	
	public Command(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		// getName is the registered command name, not the typed label, so any alias of sm also
		// matches; for every other command this returns false.
		if(cmd.getName().equalsIgnoreCase("sm")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				// The permission check applies only to players; the console branch below reloads
				// without one.
				if(p.hasPermission("sm.reload")) {
					// Any argument count other than exactly one falls through to the usage hint.
					if(args.length == 1) {
						if(args[0].equalsIgnoreCase("reload")|| args[0].equalsIgnoreCase("rl")) {
							// loadConfiguration builds a fresh object from cfile, so edits on disk
							// take effect here; setDefaults keeps the defaults added in onEnable.
							plugin.config = YamlConfiguration.loadConfiguration(plugin.cfile);
							plugin.config.setDefaults(plugin.getConfig().getDefaults());
							loadEinstellungen();
							loadNachrichten();
							// Sent after loadNachrichten, so the reply already uses the freshly
							// loaded, colour-translated Reload text.
							p.sendMessage(Main.GNachrichten.get("Reload"));
						}else {
							p.sendMessage(Farben.prefix+"§b/changemsg rl §7reloaded die Config");
						}
					}else {
						p.sendMessage(Farben.prefix+"§b/changemsg rl §7reloaded die Config");
					}
				}else {
					p.sendMessage(Main.GNachrichten.get("noperm"));
				}
			}else {
				// Console path: the same reload sequence with no permission check, and the reply
				// goes to the console sender.
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("reload")|| args[0].equalsIgnoreCase("rl")) {
						plugin.config = YamlConfiguration.loadConfiguration(plugin.cfile);
						plugin.config.setDefaults(plugin.getConfig().getDefaults());
						loadEinstellungen();
						loadNachrichten();
						Bukkit.getConsoleSender().sendMessage(Main.GNachrichten.get("Reload"));
					}else {
						// The console usage hint is printed to standard output rather than sent
						// through the command sender.
						System.out.println("/changemsg rl");
					}
				}else {
					System.out.println("/changemsg rl");
				}
			}
			
			// Returning true marks the command as handled for any argument, so Bukkit adds no
			// usage line of its own.
			return true;
		}
		return false;
	}
	
	/**
	 * The key's dots are path separators: "Join" is a child of the section named "true = Custom
	 * Message / false = No Message". For example, Join: false there stores JoinA=false, and the
	 * listener then clears the join message.
	 */
	public void loadEinstellungen(){
		if(plugin.config.getBoolean("true = Custom Message / false = No Message.Join") == true) {
			Main.Einstellungen.put("JoinA",true);
		}else {
			Main.Einstellungen.put("JoinA",false);
		}
		
		
		if(plugin.config.getBoolean("true = Custom Message / false = No Message.Leave") == true) {
			Main.Einstellungen.put("LeaveA",true);
		}else {
			Main.Einstellungen.put("LeaveA",false);
		}
	}
	
	
	
	/**
	 * translateAlternateColorCodes turns "&e" into the section-sign code, e.g. "&e[SPIELER]
	 * joined" becomes a yellow line; a missing config key gives its default.
	 */
	public void loadNachrichten(){
		// The config key "No Permission" is stored under the map key "noperm". Raw strings go in
		// first, and each one is overwritten below with its translated form.
		Main.GNachrichten.put("Join", plugin.config.getString("Messages.Join"));
		Main.GNachrichten.put("Leave", plugin.config.getString("Messages.Leave"));
		Main.GNachrichten.put("Reload", plugin.config.getString("Messages.Reload"));
		Main.GNachrichten.put("noperm", plugin.config.getString("Messages.No Permission"));
		String s = "";
		
		s = Main.GNachrichten.get("Join");
		s = ChatColor.translateAlternateColorCodes('&', s);
		Main.GNachrichten.put("Join", s);
		
		s = Main.GNachrichten.get("Leave");
		s = ChatColor.translateAlternateColorCodes('&', s);
		Main.GNachrichten.put("Leave", s);
		
		s = Main.GNachrichten.get("Reload");
		s = ChatColor.translateAlternateColorCodes('&', s);
		Main.GNachrichten.put("Reload", s);
		
		s = Main.GNachrichten.get("noperm");
		s = ChatColor.translateAlternateColorCodes('&', s);
		Main.GNachrichten.put("noperm", s);
	}

}
