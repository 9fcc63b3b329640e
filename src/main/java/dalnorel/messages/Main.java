/*
 * Plugin entry point. onEnable adds default values to the config obtained at construction, writes
 * them to config.yml, registers the listener and the sm executor, then fills the static maps:
 * Einstellungen holds the JoinA/LeaveA flags and GNachrichten the colour-translated texts.
 * JoinEvent reads these maps on each event, and Command rebuilds them from a freshly loaded config
 * on reload.
 */
package dalnorel.messages;

import java.io.File;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import dalnorel.messages.imports.Farben;

public class Main extends JavaPlugin {
	
	//Config
	
	public FileConfiguration config = getConfig();
	
	public static HashMap<String, Boolean> Einstellungen = new HashMap<String, Boolean>();
	public static HashMap<String, String> GNachrichten = new HashMap<String, String>();
	public static HashMap<String, String> Nachrichten = new HashMap<String, String>();
	/**
	 * The same config.yml that saveConfig writes and that Command reloads from.
	 */
	File cfile = new File(this.getDataFolder(), "config.yml");
	
	
	
	@Override
	public void onEnable() {
		
		//Config Default Values
		config.options().copyDefaults(true);
		// With copyDefaults(true), saveConfig writes any missing default keys into config.yml, so
		// a first start produces a complete file. "Messages.Join" becomes key Join under a
		// Messages section.
		config.addDefault("true = Custom Message / false = No Message.Join", true);
		config.addDefault("true = Custom Message / false = No Message.Leave", true);
		config.addDefault("Messages.Join", "&e[SPIELER] joined the game");
		config.addDefault("Messages.Leave", "&e[SPIELER] left the game");
		config.addDefault("Messages.Reload", "&7[&eSimpleMessage&7] &aConfig reloaded");
		config.addDefault("Messages.No Permission", "&7[&eSimpleMessage&7] &4You Don't have Permission to do that");
		saveConfig();
		
		// Register Listeners
		registerEvents();
		getCommands();
		// The loaders run after the defaults are added, so keys absent from the file read back
		// their default values.
		loadEinstellungen();
		loadNachrichten();
		
		
		Bukkit.getConsoleSender().sendMessage(Farben.grau+"["+Farben.gelb+"NachrichtWechsel"+Farben.grau+"] Erfolgreich Aktiviert");
	}
	

	
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Farben.grau+"["+Farben.gelb+"NachrichtWechsel"+Farben.grau+"] Erfolgreich Deaktiviert");
	}
	
	public void registerEvents() {
		new JoinEvent(this);
	}
	
	public void loadEinstellungen(){
		if(config.getBoolean("true = Custom Message / false = No Message.Join") == true) {
			Einstellungen.put("JoinA",true);
		}else {
			Einstellungen.put("JoinA",false);
		}
		
		
		if(config.getBoolean("true = Custom Message / false = No Message.Leave") == true) {
			Einstellungen.put("LeaveA",true);
		}else {
			Einstellungen.put("LeaveA",false);
		}
	}
	
	
	
	public void loadNachrichten(){
		GNachrichten.put("Join", config.getString("Messages.Join"));
		GNachrichten.put("Leave", config.getString("Messages.Leave"));
		GNachrichten.put("Reload", config.getString("Messages.Reload"));
		GNachrichten.put("noperm", config.getString("Messages.No Permission"));
		String s = "";
		
		s = GNachrichten.get("Join");
		s = ChatColor.translateAlternateColorCodes('&', s);
		GNachrichten.put("Join", s);
		
		s = GNachrichten.get("Leave");
		s = ChatColor.translateAlternateColorCodes('&', s);
		GNachrichten.put("Leave", s);
		
		s = GNachrichten.get("Reload");
		s = ChatColor.translateAlternateColorCodes('&', s);
		GNachrichten.put("Reload", s);
		
		s = GNachrichten.get("noperm");
		s = ChatColor.translateAlternateColorCodes('&', s);
		GNachrichten.put("noperm", s);
	}
	
	public void getCommands() {
		// The executor keeps this plugin to reach config and cfile when reloading.
		getCommand("sm").setExecutor(new Command(this));
	}
}
