/*
 * Replaces the server's join and quit broadcasts. Each handler reads its on/off flag and text from
 * Main's static maps, which must be filled before the first player event. It substitutes the
 * player's name for [SPIELER], or sets a null message so nothing is broadcast.
 */
package dalnorel.messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinEvent implements Listener {
	
	
	private Main plugin;
	
	public JoinEvent(Main plugin) {
		this.plugin = plugin;
		// Registering in the constructor means creating the object is enough to activate both
		// handlers.
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		if(Main.Einstellungen.get("JoinA") == true) {
			String s = Main.GNachrichten.get("Join");
			// Every [SPIELER] is replaced, so "[SPIELER] joined" for player Builder42 becomes
			// "Builder42 joined".
			s = s.replace("[SPIELER]", name);
			e.setJoinMessage(s);
		}else {
			e.setJoinMessage(null);
		}
	}
	
	@EventHandler
	public void onLeft(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		if(Main.Einstellungen.get("LeaveA") == true) {
			String s = Main.GNachrichten.get("Leave");
			s = s.replace("[SPIELER]", name);
			e.setQuitMessage(s);
		}else {
			e.setQuitMessage(null);
		}
	}
	
}
