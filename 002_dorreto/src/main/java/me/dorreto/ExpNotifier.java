/*
 * Reacts to every player level change using the intervals ExpAnnounce loads: gains are announced
 * to the whole server or only to the player, and losses are reported to the player.
 */
package me.dorreto;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class ExpNotifier implements Listener{
	public ExpNotifier(ExpAnnounce plugin) {

		//Registers this listener with the plugin manager.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	//Announces level gains and reports level losses
	@EventHandler	
	public void onPlayerLevelup(PlayerLevelChangeEvent e) {
		if (e.getNewLevel() > e.getOldLevel()) {




			// Only the new level is tested, and a broadcast replaces the private message; with
			// intervals 5 and 1, level 10 is broadcast and level 7 goes only to the player.
			if (e.getNewLevel() % ExpAnnounce.serverannouncement == 0) {

				e.getPlayer().getServer().broadcastMessage( ChatColor.GOLD + e.getPlayer().getName() + ChatColor.GRAY + " has just reached level " + ChatColor.UNDERLINE + ChatColor.DARK_PURPLE + e.getNewLevel() + ChatColor.RESET + "!");
			} else if (e.getNewLevel() % ExpAnnounce.playerannouncement == 0) {
				e.getPlayer().sendMessage(ChatColor.GRAY + "You have just reached level " + ChatColor.DARK_PURPLE + e.getNewLevel() + ChatColor.RESET + "!");
			}

				
		} else if ((e.getNewLevel() - e.getOldLevel()) != 0) { //That means, level was taken
			
			// The drop is shown as a positive count, e.g. going from level 12 to 9 reports 3.
			e.getPlayer().sendMessage(ChatColor.GRAY + "You have just lost " + ChatColor.DARK_PURPLE + Math.abs(e.getNewLevel() - e.getOldLevel()) + ChatColor.GRAY + " levels of XP. Magic?");
		
		
		}

	}
}
